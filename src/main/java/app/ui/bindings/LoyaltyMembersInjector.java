/*
 * Sets the presenter factory on a LoyaltyController in the Dagger MembersInjector style. create
 * wraps a factory, and each injectMembers call assigns that same factory object to the controller
 * it is given.
 */
package app.ui.bindings;

import dagger.MembersInjector;
import factories.PresenterFactory;
import presenters.LoyaltyPresenter;
import taxi.tap30.driver.ui.controller.LoyaltyController;

public final class LoyaltyMembersInjector implements MembersInjector<LoyaltyController> {
    public final PresenterFactory<LoyaltyPresenter> presenterFactoryProvider;

    public LoyaltyMembersInjector(PresenterFactory<LoyaltyPresenter> presenterFactoryProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<LoyaltyController> create(PresenterFactory<LoyaltyPresenter> presenterFactoryProvider) {
        return new LoyaltyMembersInjector(presenterFactoryProvider);
    }

    @Override
    public void injectMembers(LoyaltyController instance) {
        // A null controller fails at once with an explicit NullPointerException rather than on the
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenterFactory = this.presenterFactoryProvider;
    }
}
