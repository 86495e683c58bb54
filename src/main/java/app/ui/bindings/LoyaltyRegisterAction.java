/*
 * Holds one HomeController and turns each invoke into a navigation call on it; invokeNavigation
 * holds that step, so it can also be called directly.
 */
package app.ui.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.ui.controller.HomeController;

/**
 * Kotlin no-argument callback. Each invocation navigates to loyalty registration and returns Unit.
 */
public final class LoyaltyRegisterAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeController controller;

    public LoyaltyRegisterAction(HomeController homeController) {
        // The arity given to Lambda is 0, matching Function0's empty argument list.
        super(0);
        this.controller = homeController;
    }

    @Override
    public Unit invoke() {
        invokeNavigation();
        return Unit.INSTANCE;
    }

    public final void invokeNavigation() {
        this.controller.navigateToLoyaltyRegister();
    }
}
