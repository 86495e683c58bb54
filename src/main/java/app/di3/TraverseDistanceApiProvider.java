/*
 * Koin definition function that forwards the TraverseDistanceAPI from a TraverseDistanceModule's
 * appDependencies, so the API object resolved through Koin is the one that module already holds.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import taxi.tap30.api.TraverseDistanceAPI;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Depends on TraverseDistanceModule rather than AppModule. It returns the API object that module's
 * component holds, read again on each call.
 */
public final class TraverseDistanceApiProvider extends Lambda<TraverseDistanceAPI> implements Function2<Scope, DefinitionParameters, TraverseDistanceAPI> {
    /**
     * Fixed at construction. Invoke dereferences it and its appDependencies on every call, so both
     * need to be set before the first resolution.
     */
    public final TraverseDistanceModule component;

    public TraverseDistanceApiProvider(TraverseDistanceModule traverseDistanceModule) {
        super(2);
        this.component = traverseDistanceModule;
    }

    @Override
    public final TraverseDistanceAPI invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.appDependencies.getTraverseDistanceAPI();
    }
}
