/*
 * Stateless Koin definition that constructs a fresh SimpleComponent on every invoke, using the
 * scope and the parameters only to reject nulls.
 */
package app.di3;

import common.SimpleComponent;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SimpleComponentProvider extends Lambda<SimpleComponent> implements Function2<Scope, DefinitionParameters, SimpleComponent> {
    /**
     * One shared INSTANCE is enough, because the class keeps no fields.
     */
    public static final SimpleComponentProvider INSTANCE = new SimpleComponentProvider();

    @Override
    public final SimpleComponent invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return new SimpleComponent();
    }

    public SimpleComponentProvider() {
        super(2);
    }
}
