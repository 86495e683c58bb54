/*
 * Keeps the driver's current online status in a conflated broadcast channel and mirrors it into a
 * Gson-backed preference, so the value outlives the process. updateStatus logs real changes and
 * sets debug markers, then storeOnlineStatus pushes the value and persists it. loadingStatus holds
 * a requested target, and isLoadingOnlineStatus stays true until the channel reaches it. On logout
 * the stored copy is cleared and true is broadcast on logoutState.
 */
package app.driver.data;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import debug.DebugData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.channels.ConflatedBroadcastChannel;
import kotlinx.coroutines.channels.ReceiveChannel;
import prefs.GsonPreference;
import taxi.tap30.driver.core.entity.DriverStatus;
import taxi.tap30.driver.core.entity.DriverStatusStored;
import util.CallUtils;
import app.data.repository.DriverStatusStore;

public final class DriverStatusRepositoryImpl implements DriverStatusStore {
    /**
     * Property reference handed to the GsonPreference delegate as the key property
     * latestDriverStatusSaved. readStoredStatus and writeStoredStatus both use element 0.
     */
    public static final KProperty[] statusDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DriverStatusRepositoryImpl.class), "latestDriverStatusSaved", "getLatestDriverStatusSaved()Ltaxi/tap30/driver/core/entity/DriverStatusStored;"))};
    public final Context context;
    public final Gson gson;
    /**
     * Target status set through updateLoadingOnlineStatus. Null means nothing is loading.
     */
    public DriverStatus loadingStatus;
    public final ConflatedBroadcastChannel<DriverStatus> onlineStatus;
    public final ConflatedBroadcastChannel<Boolean> logoutState;
    public final GsonPreference statusStorage;

    public DriverStatusRepositoryImpl(Context context, Gson gson) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.context = context;
        this.gson = gson;
        this.statusStorage = new GsonPreference<>(this.gson, "stateful_online_status_new", null, DriverStatusStored.class);
        // Seeds the channel with the saved status so new subscribers get it at once. With nothing
        // saved, the channel starts empty and getValueOrNull returns null. The preference is read
        // twice here.
        this.onlineStatus = readStoredStatus() != null ? new ConflatedBroadcastChannel<>(readStoredStatus().toDriverStatus()) : new ConflatedBroadcastChannel<>();
        this.logoutState = new ConflatedBroadcastChannel<>(false);
    }

    @Override
    public ReceiveChannel<DriverStatus> getDriverStatus() {
        return this.onlineStatus.openSubscription();
    }

    @Override
    public ReceiveChannel<Boolean> logoutStateChanged() {
        return this.logoutState.openSubscription();
    }

    @Override
    public void updateStatus(DriverStatus driverOnlineStatus) {
        Intrinsics.checkParameterIsNotNull(driverOnlineStatus, "driverOnlineStatus");
        // Logging and debug markers run only on a real change, while storeOnlineStatus below runs
        // every time.
        if (!Intrinsics.areEqual(this.onlineStatus.getValueOrNull(), driverOnlineStatus)) {
            if (driverOnlineStatus instanceof DriverStatus.Online) {
                // ONLINE is recorded only when coming from a non-Online value, so moving from one
                // Online status to another leaves the debug marker unchanged.
                if (!(this.onlineStatus.getValueOrNull() instanceof DriverStatus.Online)) {
                    DebugData.Driver.Status.INSTANCE.setDebugLastDriverStatus("ONLINE");
                }
            } else if ((driverOnlineStatus instanceof DriverStatus.Offline) && (this.onlineStatus.getValueOrNull() instanceof DriverStatus.Online)) {
                // Recorded only for Online to Offline. Offline reached from an empty channel or
                // from any other status is not marked.
                DebugData.Driver.Status.INSTANCE.setDebugLastDriverStatus("OFFLINE");
            }
            Log.w("Status Update", "From " + this.onlineStatus.getValueOrNull() + " to " + driverOnlineStatus);
        }
        storeOnlineStatus(driverOnlineStatus);
    }

    @Override
    public void clearCache() {
        // Only the persisted copy is cleared. The channel keeps its last value, so getOnlineStatus
        // still returns it.
        writeStoredStatus(null);
    }

    @Override
    public boolean canReceiveRideProposal() {
        // A proposal is allowed only when all three hold: the status is WaitingForProposal, no
        // requested status is still pending, and the device is not in a call.
        return getOnlineStatus() instanceof DriverStatus.Online.WaitingForProposal && !isLoadingOnlineStatus() && !CallUtils.isInCall(this.context);
    }

    @Override
    public boolean isLoadingOnlineStatus() {
        DriverStatus requested = this.loadingStatus;
        if (requested == null) {
            return false;
        }
        // Example: loadingStatus Offline while the channel holds Online gives true. Once the
        // channel holds Offline it gives false, though loadingStatus is not cleared.
        return !Intrinsics.areEqual(requested, getOnlineStatus());
    }

    @Override
    public void updateLoadingOnlineStatus(DriverStatus status) {
        this.loadingStatus = status;
    }

    @Override
    public boolean hasOnlineStatus() {
        return this.onlineStatus.getValueOrNull() != null;
    }

    @Override
    public DriverStatus getOnlineStatus() {
        // Falls back to the stored status when the channel is empty, and to Offline when neither
        // has a value, so the result is never null.
        DriverStatus status = this.onlineStatus.getValueOrNull();
        if (status == null) {
            DriverStatusStored stored = readStoredStatus();
            status = stored != null ? stored.toDriverStatus() : null;
        }
        return status != null ? status : DriverStatus.Offline.INSTANCE;
    }

    public final void storeOnlineStatus(DriverStatus status) {
        // An equal value is not offered again, so subscribers are not woken for a repeat. The
        // preference is still written on every call.
        if (!Intrinsics.areEqual(this.onlineStatus.getValueOrNull(), status)) {
            this.onlineStatus.offer(status);
        }
        writeStoredStatus(status.toDriverStatusStored());
    }

    public final DriverStatusStored readStoredStatus() {
        return (DriverStatusStored) this.statusStorage.getValue(this, statusDelegates[0]);
    }

    public final void writeStoredStatus(DriverStatusStored status) {
        this.statusStorage.setValue(this, statusDelegates[0], status);
    }

    @Override
    public void userLoggedOut() {
        clearCache();
        // Saved status is wiped before logout is signalled, so a listener reacting to true already
        // finds no stored status.
        this.logoutState.offer(true);
    }
}
