package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.EmptyState;

/**
 * Ignores the scope and the parameters and returns a new EmptyState on each call. The checks still
 * throw on null arguments.
 */
public final class EmptyStateFactory extends Lambda<EmptyState> implements Function2<KFB.NZV_2, KPN.NZV_2, EmptyState> {
    public final static EmptyStateFactory INSTANCE = new EmptyStateFactory();

    public EmptyStateFactory() {
        super(2);
    }

    @Override
    public final EmptyState invoke(KFB.NZV_2 koinScope, KPN.NZV_2 parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return new EmptyState();
    }
}
