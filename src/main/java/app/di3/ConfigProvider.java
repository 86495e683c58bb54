package app.di3;

import app.data.repository.AdventureRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the AdventureRepository from the module's component instead of resolving it through
 * Koin. QuestListViewModel's factory does look it up.
 */
public final class ConfigProvider extends Lambda<AdventureRepository> implements Function2<KFB.NZV_2, KPN.NZV_2, AdventureRepository> {
    public final AppModule component;

    public ConfigProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final AdventureRepository invoke(KFB.NZV_2 koinScope, KPN.NZV_2 parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.component.adventureRepository;
    }
}
