package app.di3;

import executor.PostExecutionThread;

/**
 * Resolves PostExecutionThread through a getter on AppDependencies instead of a field read.
 */
public final class PostExecutionThreadProvider extends TVM.CVA_2<PostExecutionThread> implements GHX.LMH_2<KFB.NZV_2, KPN.NZV_2, PostExecutionThread> {
    public final AppModule appModule;

    @Override
    public final PostExecutionThread invoke(KFB.NZV_2 $receiver, KPN.NZV_2 it)
    {
        TVM.RPN_2.checkParameterIsNotNull($receiver,"$receiver");
        TVM.RPN_2.checkParameterIsNotNull(it,"it");
        // The suffixed getter name comes from an internal Kotlin member of AppDependencies.
        // Renaming that member or changing its visibility changes the name this call needs.
        return this.appModule.appDependencies.getPostExecutionThread$tap30_driver_2_14_3_102014003_productionFinalRelease();
    }

    public PostExecutionThreadProvider(AppModule appModule) {
        super(2);
        this.appModule = appModule;
    }
}
