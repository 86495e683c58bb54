package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import usecase.UseCaseExecutor;

/**
 * Gets the executor through the component's getter, not a field, so whatever that accessor does
 * runs on every resolution.
 */
public final class UseCaseExecutorProvider extends Lambda<UseCaseExecutor> implements Function2<KFB.NZV_2, KPN.NZV_2, UseCaseExecutor> {
    public final AppModule component;

    public UseCaseExecutorProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final UseCaseExecutor invoke(KFB.NZV_2 koinScope, KPN.NZV_2 parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.component.getUseCaseExecutor$tap30_driver_2_14_3_102014003_productionFinalRelease();
    }
}
