package app.data.repository;

import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.DriveProposalDisplayStatus;
import taxi.tap30.driver.core.entity.RideProposal;

public interface RideProposalStore {

    long getRideProposalPollingRateMilliseconds();

    void setRideProposalPollingRateMilliseconds(long value);

    int getLastRideProposalId();

    void setLastRideProposalId(int value);

    /**
     * Suspending call. It returns either the String directly or a suspension marker, in which case
     * the String arrives through continuation.
     */
    Object rideProposalAccepted(RideProposal rideProposal, Continuation<? super String> continuation);

    void updateDriveProposalDisplayStatus(DriveProposalDisplayStatus status);

    DriveProposalDisplayStatus getCurrentDriveProposalStatus();

    /**
     * Suspending call that resolves to a RideProposal.
     */
    Object sendAck(RideProposal rideProposal, Continuation<? super RideProposal> continuation);

}
