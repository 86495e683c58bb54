package app.di3;

import app.data.repository.RideProposalStore;

/**
 * The RideProposalStore binding is served from the AppDependencies field named
 * rideProposalRepository.
 */
public final class RideProposalStoreProvider extends TVM.CVA_2<RideProposalStore> implements GHX.LMH_2<KFB.NZV_2, KPN.NZV_2, RideProposalStore> {
    public final AppModule appModule;

    @Override
    public final RideProposalStore invoke(KFB.NZV_2 $receiver, KPN.NZV_2 it)
    {
        TVM.RPN_2.checkParameterIsNotNull($receiver,"$receiver");
        TVM.RPN_2.checkParameterIsNotNull(it,"it");
        // The field and binding names differ, so renaming either side needs care.
        return this.appModule.appDependencies.rideProposalRepository;
    }

    public RideProposalStoreProvider(AppModule appModule) {
        super(2);
        this.appModule = appModule;
    }
}
