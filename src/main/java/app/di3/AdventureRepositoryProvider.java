/*
 * Koin definition that hands back the AdventureRepository held by the given AppModule's
 * appDependencies, reading the field at each call.
 */
package app.di3;

import app.data.repository.AdventureRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies the AdventureRepository from the module's component instead of resolving it through
 * Koin. QuestListViewModel's factory does look it up.
 */
public final class AdventureRepositoryProvider extends Lambda<AdventureRepository> implements Function2<Scope, DefinitionParameters, AdventureRepository> {
    public final AppModule component;

    public AdventureRepositoryProvider(AppModule appModule) {
        // The 2 is the lambda's arity, matching the two parameters of Function2.
        super(2);
        this.component = appModule;
    }

    @Override
    public final AdventureRepository invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        // Both arguments must be non-null, or this throws before the repository is read, although
        // neither is used after the check.
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.appDependencies.getAdventureRepository();
    }
}
