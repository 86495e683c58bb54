package app.di3;

import TVM.ODB_2;

import app.quest.QuestListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelModule extends TVM.CVA_2 implements Function1 {
    /**
     * One shared instance is created in the static initializer. The module holds no state, so a
     * single object serves every caller.
     */
    public static final ViewModelModule INSTANCE;

    public final void invoke(BWT.NZV_2 $receiver)
    {
        TVM.RPN_2.checkParameterIsNotNull($receiver,"$receiver");
        ServiceDefinitionFactory serviceDefinitionFactory=ServiceDefinitionFactory.INSTANCE;
        HUK.HUI_2 companion=HUK.HUI_2.INSTANCE;
        // The kind is Factory, so each lookup of QuestListViewModel gets a fresh object from
        // ServiceDefinitionFactory instead of a cached one.
        HUK.YCE_2 kind=HUK.YCE_2.Factory;
        HUK.OJW_2 definition = new HUK.OJW_2<>(null, ODB_2.getOrCreateKotlinClass(QuestListViewModel.class));
        definition.setDefinition(serviceDefinitionFactory);
        definition.setKind(kind);
        // This uses the same four-argument options form as the CardStore Factory entry in
        // TraverseDistanceModule.
        $receiver.declareDefinition(definition, new HUK.XTU_2(false, false, 1, null));
        // It is marked as a view model after declaration, the same order TraverseDistanceModule
        // uses for CardStore.
        ATY.NZV_2.setIsViewModel(definition);
    }

    public ViewModelModule() {
        super(1);
    }

    static {
        ViewModelModule viewModelModule=new ViewModelModule();
        INSTANCE=viewModelModule;
    }

    @Override
    public Object invoke(Object o)
    {
        // A non-BWT.NZV_2 argument fails here with ClassCastException.
        invoke((BWT.NZV_2) o);
        return Unit.INSTANCE;
    }
}
