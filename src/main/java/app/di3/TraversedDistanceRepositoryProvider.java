/*
 * Koin definition function that supplies TraversedDistanceRepository from the appDependencies of a
 * TraverseDistanceModule, not of an AppModule like its sibling providers, so it reads whatever
 * that module holds.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.data.repository.TraversedDistanceRepository;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TraversedDistanceRepositoryProvider extends Lambda<TraversedDistanceRepository> implements Function2<Scope, DefinitionParameters, TraversedDistanceRepository> {
    /**
     * Set once in the constructor; a null module fails only when invoke dereferences it.
     */
    public final TraverseDistanceModule component;

    @Override
    public final TraversedDistanceRepository invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.appDependencies.getTraversedDistanceRepository();
    }

    public TraversedDistanceRepositoryProvider(TraverseDistanceModule traverseDistanceModule) {
        super(2);
        this.component = traverseDistanceModule;
    }
}
