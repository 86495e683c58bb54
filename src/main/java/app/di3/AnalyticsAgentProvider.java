package app.di3;

import analytics.AnalyticsAgent;

/**
 * Resolves AnalyticsAgent through getAnalyticsAgent(). Whatever that getter does runs each time
 * this provider is invoked.
 */
public final class AnalyticsAgentProvider extends TVM.CVA_2<AnalyticsAgent> implements GHX.LMH_2<KFB.NZV_2, KPN.NZV_2, AnalyticsAgent> {
    public final AppModule appModule;

    @Override
    public final AnalyticsAgent invoke(KFB.NZV_2 $receiver, KPN.NZV_2 it)
    {
        TVM.RPN_2.checkParameterIsNotNull($receiver,"$receiver");
        TVM.RPN_2.checkParameterIsNotNull(it,"it");
        return this.appModule.appDependencies.getAnalyticsAgent();
    }

    public AnalyticsAgentProvider(AppModule appModule) {
        super(2);
        this.appModule = appModule;
    }
}
