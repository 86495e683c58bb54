package app.di3;

import driver.DriverViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module body that registers DriverViewModel, built by ViewModelFactory.INSTANCE, as a factory
 * definition.
 */
public final class ViewModelDefinitionRegistrar extends Lambda implements Function1 {
    public final static ViewModelDefinitionRegistrar INSTANCE = new ViewModelDefinitionRegistrar();

    public ViewModelDefinitionRegistrar() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((BWT.NZV_2) obj);
        return Unit.INSTANCE;
    }

    // Declares DriverViewModel as a factory definition and marks it as a view model.
    public final void invoke(BWT.NZV_2 diModule) {
        Intrinsics.checkParameterIsNotNull(diModule, "$receiver");
        ViewModelFactory viewModelFactory = ViewModelFactory.INSTANCE;
        HUK.HUI_2 viewModelDefinition = HUK.HUI_2.INSTANCE;
        HUK.OJW_2 definitionBuilder = (HUK.OJW_2) new HUK.OJW_2(null, Reflection.getOrCreateKotlinClass(DriverViewModel.class));
        definitionBuilder.setDefinition(viewModelFactory);
        // Factory kind makes each resolution produce a new DriverViewModel.
        definitionBuilder.setKind(HUK.YCE_2.Factory);
        diModule.declareDefinition(definitionBuilder, new HUK.XTU_2(false, false, 1, null));
        ATY.NZV_2.setIsViewModel(definitionBuilder);
    }
}
