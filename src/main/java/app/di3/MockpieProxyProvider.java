package app.di3;

import mock.MockpieProxy;

/**
 * Resolves MockpieProxy to the instance AppDependencies already holds. Nothing is created here.
 */
public final class MockpieProxyProvider extends TVM.CVA_2<MockpieProxy> implements GHX.LMH_2<KFB.NZV_2, KPN.NZV_2, MockpieProxy> {
    public final AppModule appModule;

    @Override
    public final MockpieProxy invoke(KFB.NZV_2 $receiver, KPN.NZV_2 it)
    {
        TVM.RPN_2.checkParameterIsNotNull($receiver,"$receiver");
        TVM.RPN_2.checkParameterIsNotNull(it,"it");
        return this.appModule.appDependencies.mockpieProxy;
    }

    public MockpieProxyProvider(AppModule appModule) {
        super(2);
        this.appModule = appModule;
    }
}
