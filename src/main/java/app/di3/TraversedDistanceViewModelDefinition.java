/*
 * Koin definition function for TraversedDistanceViewModel. The scope is the only source of its
 * dependency: it resolves TraversedDistanceRepository by class with no qualifier, and it fails
 * with IllegalStateException rather than build a view model around a missing repository.
 */
package app.di3;

import app.data.repository.TraversedDistanceRepository;
import card.TraversedDistanceViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless. Each call creates a new TraversedDistanceViewModel over the TraversedDistanceRepository found in the
 * calling scope.
 */
public final class TraversedDistanceViewModelDefinition extends Lambda<TraversedDistanceViewModel> implements Function2<Scope, DefinitionParameters, TraversedDistanceViewModel> {
    /**
     * One shared instance is enough because invoke uses only its arguments, so registering code
     * can pass INSTANCE instead of allocating a new one.
     */
    public final static TraversedDistanceViewModelDefinition INSTANCE = new TraversedDistanceViewModelDefinition();

    public TraversedDistanceViewModelDefinition() {
        super(2);
    }

    @Override
    public final TraversedDistanceViewModel invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // The lookup uses the Kotlin class with a null qualifier and null parameters, so the
        // unqualified definition of that type is the one used.
        Object traversedDistanceRepository = koinScope.get(Reflection.getOrCreateKotlinClass(TraversedDistanceRepository.class), null, null);
        // Only a non-null repository yields a TraversedDistanceViewModel. A null lookup falls through to
        // IllegalStateException.
        if (traversedDistanceRepository != null) {
            return new TraversedDistanceViewModel((TraversedDistanceRepository) traversedDistanceRepository);
        }
        throw new IllegalStateException(koinScope + " is not registered - Koin is null");
    }
}
