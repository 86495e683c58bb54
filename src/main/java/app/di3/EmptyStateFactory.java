package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.EmptyState;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Ignores the scope and the parameters and returns a new EmptyState on each call. The checks still
 * throw on null arguments.
 */
public final class EmptyStateFactory extends Lambda<EmptyState> implements Function2<Scope, DefinitionParameters, EmptyState> {
    public final static EmptyStateFactory INSTANCE = new EmptyStateFactory();

    public EmptyStateFactory() {
        super(2);
    }

    @Override
    public final EmptyState invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return new EmptyState();
    }
}
