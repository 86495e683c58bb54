/*
 * Koin definition function that bridges the DrivePollService out of an AppModule's
 * appDependencies, so code resolved through Koin reaches the same service object the module holds.
 */
package app.di3;

import polling.DrivePollService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Returns the DrivePollService owned by the captured module's component. The scope and parameters
 * are only null-checked, never used.
 */
public final class DrivePollServiceProvider extends Lambda<DrivePollService> implements Function2<Scope, DefinitionParameters, DrivePollService> {
    public final AppModule component;

    public DrivePollServiceProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final DrivePollService invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // The lookup goes from component to appDependencies to the getter. None of the scope's own
        // definitions is consulted.
        return this.component.appDependencies.getDrivePollService();
    }
}
