package app.data.repository;

public interface ServerConnectionStatusProvider {

    /**
     * Takes no arguments. The status is produced by the implementation, not passed in.
     */
    UQO.OJW_2 getConnectionToServerStatus();

}
