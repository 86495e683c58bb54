/*
 * Zero-argument function that always returns the controller given at construction, for code that
 * needs a supplier of a Controller.
 */
package app.quest;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ControllerProvider extends Lambda<Controller> implements Function0<Controller> {
    public ControllerProvider(Controller controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Controller invoke() {
        return controller;
    }
	
	public final Controller controller;
}
