/*
 * Reports server connectivity as a Completable that signals only success or error.
 */
package app.data.repository;

import io.reactivex.Completable;

public interface ServerConnectionStatusProvider {

    Completable getConnectionToServerStatus();

}
