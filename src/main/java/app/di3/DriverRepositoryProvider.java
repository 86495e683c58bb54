package app.di3;

import app.data.repository.DriverRepository;

/**
 * Resolves DriverRepository to the instance AppDependencies already holds. Nothing is created
 * here, so every resolution returns that same object.
 */
public final class DriverRepositoryProvider extends TVM.CVA_2<DriverRepository> implements GHX.LMH_2<KFB.NZV_2, KPN.NZV_2, DriverRepository> {
    public final AppModule appModule;

    @Override
    public final DriverRepository invoke(KFB.NZV_2 $receiver, KPN.NZV_2 it)
    {
        TVM.RPN_2.checkParameterIsNotNull($receiver,"$receiver");
        TVM.RPN_2.checkParameterIsNotNull(it,"it");
        return this.appModule.appDependencies.driverRepository;
    }

    public DriverRepositoryProvider(AppModule appModule) {
        // The 2 matches the two parameters of invoke.
        super(2);
        this.appModule = appModule;
    }
}
