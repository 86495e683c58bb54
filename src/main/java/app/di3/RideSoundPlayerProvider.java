package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.data.repository.RideSoundPlayer;

public final class RideSoundPlayerProvider extends Lambda<RideSoundPlayer> implements Function2<KFB.NZV_2, KPN.NZV_2, RideSoundPlayer> {
    public final AppModule component;

    @Override
    public final RideSoundPlayer invoke(KFB.NZV_2 $receiver, KPN.NZV_2 it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The RideSoundPlayer binding is served by the component's mediaRepository field, and
        // every call returns that same object.
        return this.component.component.mediaRepository;
    }

    public RideSoundPlayerProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }
}
