/*
 * Supplies PostExecutionThread to the container by calling getPostExecutionThread on AppModule's
 * AppDependencies; the Scope and DefinitionParameters are only null-checked.
 */
package app.di3;

import executor.PostExecutionThread;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PostExecutionThreadProvider extends Lambda<PostExecutionThread> implements Function2<Scope, DefinitionParameters, PostExecutionThread> {
    public final AppModule appModule;

    @Override
    public final PostExecutionThread invoke(Scope koinScope, DefinitionParameters parametersHolder)
    {
        // Each check throws when its argument is null, naming it by the label given, so a null
        // never reaches the getter.
        Intrinsics.checkParameterIsNotNull(koinScope,"$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder,"it");
        return this.appModule.appDependencies.getPostExecutionThread();
    }

    public PostExecutionThreadProvider(AppModule appModule) {
        super(2);
        this.appModule = appModule;
    }
}
