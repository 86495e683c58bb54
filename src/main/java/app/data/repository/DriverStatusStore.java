/*
 * Holds the driver's online status: status and a loading flag are set by method, the status is
 * read either once or through a ReceiveChannel, logout is signalled on its own Boolean channel,
 * and a cache can be cleared.
 */
package app.data.repository;

import kotlinx.coroutines.channels.ReceiveChannel;

import taxi.tap30.driver.core.entity.DriverStatus;

public interface DriverStatusStore {
    /**
     * Returns a ReceiveChannel of DriverStatus, while getOnlineStatus returns a plain DriverStatus.
     */
    ReceiveChannel<DriverStatus> getDriverStatus();

    boolean canReceiveRideProposal();

    void updateLoadingOnlineStatus(DriverStatus status);

    void updateStatus(DriverStatus driverStatus);

    boolean isLoadingOnlineStatus();

    DriverStatus getOnlineStatus();

    void clearCache();

    ReceiveChannel<Boolean> logoutStateChanged();

    void userLoggedOut();

    boolean hasOnlineStatus();
}
