/*
 * Gives the container the DriveRepository held by AppModule's AppDependencies; invoke null-checks
 * the scope and parameters, ignores them otherwise, and calls getDriveRepository on every run.
 */
package app.di3;

import app.data.repository.DriveRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DriveRepositoryProvider extends Lambda<DriveRepository> implements Function2<Scope, DefinitionParameters, DriveRepository> {
    public final AppModule appModule;

    @Override
    public final DriveRepository invoke(Scope koinScope, DefinitionParameters parametersHolder)
    {
        Intrinsics.checkParameterIsNotNull(koinScope,"$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder,"it");
        // AppModule binds this as Single, so this getter is reached on the first lookup only and
        // the result is reused.
        return this.appModule.appDependencies.getDriveRepository();
    }

    public DriveRepositoryProvider(AppModule appModule) {
        super(2);
        this.appModule = appModule;
    }
}
