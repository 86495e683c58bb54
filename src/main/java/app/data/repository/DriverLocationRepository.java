/*
 * Handles location upload: raw Android Locations go in through submitLocation, DriverLocation
 * lists leave through two suspend send calls, one for offline batches, each with its own
 * millisecond frequency property, and changes are read from a ReceiveChannel.
 */
package app.data.repository;

import kotlinx.coroutines.channels.ReceiveChannel;

import android.location.Location;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.DriverLocation;

public interface DriverLocationRepository {

    long getSendFrequencyMillis();

    void setSendFrequencyMillis(long ms);

    long getSendOfflineFrequencyMillis();

    void setSendOfflineFrequencyMillis(long ms);

    void submitLocation(Location lastLocation);

    DriverLocation getCachedLocation();

    Object send(List<DriverLocation> locations, Continuation<? super Unit> continuation);

    Object sendOfflineLocations(List<DriverLocation> locations, Continuation<? super Unit> continuation);

    ReceiveChannel<Location> getLocationChangesUpdate();

}
