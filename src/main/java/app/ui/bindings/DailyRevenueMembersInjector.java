/*
 * Dagger members injector that keeps one presenter factory from its constructor and writes it into
 * the presenterFactory field of each DailyRevenueController given to injectMembers.
 */
package app.ui.bindings;

import dagger.MembersInjector;

import factories.PresenterFactory;

import presenters.DailyRevenuePresenter;

import taxi.tap30.driver.ui.controller.DailyRevenueController;

public final class DailyRevenueMembersInjector implements MembersInjector<DailyRevenueController> {
    public final PresenterFactory<DailyRevenuePresenter> presenterFactoryProvider;

    public DailyRevenueMembersInjector(PresenterFactory<DailyRevenuePresenter> presenterFactoryProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<DailyRevenueController> create(PresenterFactory<DailyRevenuePresenter> presenterFactoryProvider) {
        return new DailyRevenueMembersInjector(presenterFactoryProvider);
    }

    @Override
    public void injectMembers(DailyRevenueController instance) {
        // A null controller is rejected with a NullPointerException before any field write. The
        // same factory instance is then shared by every controller injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenterFactory = this.presenterFactoryProvider;
    }
}
