package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.data.repository.TutorialRepository;

public final class TutorialRepositoryProvider extends Lambda<TutorialRepository> implements Function2<KFB.NZV_2, KPN.NZV_2, TutorialRepository> {
    public final AppModule component;

    @Override
    public final TutorialRepository invoke(KFB.NZV_2 $receiver, KPN.NZV_2 it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // TutorialRepository is served from the component's supportRepository field, and the same
        // object is returned on every call, never a new one.
        return this.component.component.supportRepository;
    }

    public TutorialRepositoryProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }
}
