package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.data.repository.DriverStatusStore;

public final class DriverStatusStoreProvider extends Lambda<DriverStatusStore> implements Function2<KFB.NZV_2, KPN.NZV_2, DriverStatusStore> {
    public final AppModule component;

    @Override
    public final DriverStatusStore invoke(KFB.NZV_2 $receiver, KPN.NZV_2 it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // DriverStatusStore is served from the component's driverStatusDataStore field, so all
        // resolutions share the one store that AppModule's component holds.
        return this.component.component.driverStatusDataStore;
    }

    public DriverStatusStoreProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }
}
