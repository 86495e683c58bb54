package app.quest;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelResolutionKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Resolves QuestListViewModel through Koin for the given controller, using the given qualifier
 * and parameters (view models come from the root scope).
 */
public final class QuestListViewModelFactory extends Lambda implements Function0 {
	public final Controller controller;
	public final Qualifier qualifier;
	public final Scope scope ;
	public final Function0 parameters;

    public QuestListViewModelFactory( Controller controller, Qualifier qualifier , Scope scope, Function0 parameters) {
        super(0);
        this.controller =controller;
		this.qualifier = qualifier;
        this.scope = scope;
		this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // The controller must also be a LifecycleOwner, or this cast throws ClassCastException.
        LifecycleOwner owner = (LifecycleOwner) this.controller;
        ControllerProvider controllerProvider = new ControllerProvider(this.controller);
        Koin koin = GlobalContext.get().getKoin();
        // Koin resolves view models from its root scope; the controller is the view model store.
        return ViewModelResolutionKt.getViewModel(koin,
                new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(QuestListViewModel.class), owner,
                this.qualifier, (Function0) controllerProvider, this.parameters));
    }
}
