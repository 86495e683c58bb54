package app.di3;

import drive.DrivePollService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the DrivePollService owned by the captured module's component. The scope and parameters
 * are only null-checked, never used.
 */
public final class RideStateProvider extends Lambda<DrivePollService> implements Function2<KFB.NZV_2, KPN.NZV_2, DrivePollService> {
    public final AppModule component;

    public RideStateProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final DrivePollService invoke(KFB.NZV_2 koinScope, KPN.NZV_2 parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.component.drivePollService;
    }
}
