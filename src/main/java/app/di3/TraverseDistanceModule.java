package app.di3;

import TVM.ODB_2;

import card.CardStore;
import app.data.repository.TraversedDistanceRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import taxi.tap30.api.TraverseDistanceAPI;

public final class TraverseDistanceModule extends TVM.CVA_2 implements Function1 {
    public final AppDependencies appDependencies;

    @Override
    public Object invoke(Object o) {
        invoke((BWT.NZV_2) o);
        return Unit.INSTANCE;
    }

    /**
     * Declares two Single definitions and then one Factory definition. Only the last one,
     * CardStore, is marked as a view model.
     */
    public final void invoke(BWT.NZV_2 receiver$0)
    {
        TVM.RPN_2.checkParameterIsNotNull(receiver$0,"$receiver");
        // The first two providers get this module so they can read appDependencies when invoked.
        TraverseDistanceProvider traverseDistanceProvider=new TraverseDistanceProvider(this);
        HUK.HUI_2 companion=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind=HUK.YCE_2.Single;
        HUK.OJW_2 definition=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(TraverseDistanceAPI.class));
        definition.setDefinition(traverseDistanceProvider);
        definition.setKind(kind);
        receiver$0.declareDefinition(definition,new HUK.XTU_2(false,false));
        TraversedDistanceRepositoryProvider traversedDistanceRepositoryProvider=new TraversedDistanceRepositoryProvider(this);
        HUK.HUI_2 companion2=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind2=HUK.YCE_2.Single;
        HUK.OJW_2 definition2=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(TraversedDistanceRepository.class));
        definition2.setDefinition(traversedDistanceRepositoryProvider);
        definition2.setKind(kind2);
        receiver$0.declareDefinition(definition2,new HUK.XTU_2(false,false));
        CardFactory cardFactory=CardFactory.INSTANCE;
        HUK.HUI_2 companion3=HUK.HUI_2.INSTANCE;
        // The kind is Factory, not Single, so the container calls CardFactory on every lookup
        // instead of keeping one CardStore.
        HUK.YCE_2 kind3=HUK.YCE_2.Factory;
        HUK.OJW_2 definition3=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(CardStore.class));
        definition3.setDefinition(cardFactory);
        definition3.setKind(kind3);
        // This is the four-argument options form, unlike the two-argument form used for the Single
        // entries above.
        receiver$0.declareDefinition(definition3,new HUK.XTU_2(false,false,1,null));
        // This runs on the same definition3 object just passed to declareDefinition, so keep it
        // paired with that declaration.
        ATY.NZV_2.setIsViewModel(definition3);
    }

    /**
     * The parameter name differs from the field, but the same object is stored in appDependencies.
     */
    public TraverseDistanceModule(AppDependencies diModules) {
        super(1);
        this.appDependencies=diModules;
    }
}
