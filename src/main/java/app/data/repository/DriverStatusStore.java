package app.data.repository;

import KYM.JIO_2;

import taxi.tap30.driver.core.entity.DriverStatus;

public interface DriverStatusStore {
    /**
     * Returns a JIO_2 of DriverStatus, while getOnlineStatus returns a plain DriverStatus.
     */
    JIO_2<DriverStatus> getDriverStatus();

    boolean canReceiveRideProposal();

    void updateLoadingOnlineStatus(DriverStatus status);

    void updateStatus(DriverStatus driverStatus);

    boolean isLoadingOnlineStatus();

    DriverStatus getOnlineStatus();

    void clearCache();

    JIO_2<Boolean> logoutStateChanged();

    void userLoggedOut();

    boolean hasOnlineStatus();
}
