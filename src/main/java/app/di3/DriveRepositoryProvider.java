package app.di3;

import app.data.repository.DriveRepository;

/**
 * Resolves DriveRepository to the driveRepository field of AppDependencies. It returns that
 * existing object and never builds a new one.
 */
public final class DriveRepositoryProvider extends TVM.CVA_2<DriveRepository> implements GHX.LMH_2<KFB.NZV_2, KPN.NZV_2, DriveRepository> {
    public final AppModule appModule;

    @Override
    public final DriveRepository invoke(KFB.NZV_2 $receiver, KPN.NZV_2 it)
    {
        TVM.RPN_2.checkParameterIsNotNull($receiver,"$receiver");
        TVM.RPN_2.checkParameterIsNotNull(it,"it");
        return this.appModule.appDependencies.driveRepository;
    }

    public DriveRepositoryProvider(AppModule appModule) {
        super(2);
        this.appModule = appModule;
    }
}
