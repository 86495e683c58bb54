/*
 * Dagger members injector that keeps one presenter factory from its constructor and assigns it to
 * the presenterFactory field of each RevenueDetailsController handed to injectMembers.
 */
package app.ui.bindings;

import dagger.MembersInjector;

import factories.PresenterFactory;

import presenters.RevenueDetailsPresenter;

import taxi.tap30.driver.ui.controller.RevenueDetailsController;

public final class RevenueDetailsMembersInjector implements MembersInjector<RevenueDetailsController> {
    public final PresenterFactory<RevenueDetailsPresenter> presenterFactoryProvider;

    public RevenueDetailsMembersInjector(PresenterFactory<RevenueDetailsPresenter> presenterFactoryProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<RevenueDetailsController> create(PresenterFactory<RevenueDetailsPresenter> presenterFactoryProvider) {
        return new RevenueDetailsMembersInjector(presenterFactoryProvider);
    }

    @Override
    public void injectMembers(RevenueDetailsController instance) {
        // A null controller is rejected with a NullPointerException and a message before any
        // write. Every injected controller then shares the single factory instance held here.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenterFactory = this.presenterFactoryProvider;
    }
}
