package app.quest;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves QuestListViewModel through Koin for the given controller, using the given qualifier,
 * scope and parameters.
 */
public final class QuestListViewModelFactory extends Lambda implements Function0 {
	public final Controller controller;
	public final ACL.NZV_2 qualifier;
	public final KFB.NZV_2 scope ;
	public final Function0 parameters;

    public QuestListViewModelFactory( Controller controller, ACL.NZV_2 qualifier , KFB.NZV_2 scope, Function0 parameters) {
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
        MZW.MRR_2 koin = NAQ.NZV_2.get().getKoin();
        // falls back to the default scope when none was given
        return QZT.HUI_2.getViewModel(koin,
                new QZT.NZV_2<>(Reflection.getOrCreateKotlinClass(QuestListViewModel.class), owner,
                this.scope == null ? koin.getDefaultScope() : this.scope, this.qualifier, controllerProvider, this.parameters));
    }
}
