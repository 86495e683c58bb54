/*
 * Plays ride sounds: three take an int resource id, one takes none, and ringtone and vibration
 * start with a long timeout and stop on demand.
 */
package app.data.repository;

public interface RideSoundPlayer {

    void playDriveDestinationSound(int resourceId);

    void playPassengerAddedSound(int resourceId);

    void playRideCancelledSound(int resourceId);

    void playDriveCancelledSound();

    void startRingtone(long ringtoneTimeout);

    void stopRingtone(boolean removeTimeout);

    void startVibrate(long proposalTimeout);

    void stopVibrate();

}
