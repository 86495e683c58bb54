/*
 * Dagger members injector that holds one presenter factory, given at construction, and writes it
 * into the presenterFactory field of each CourseDetailController passed to injectMembers.
 */
package app.ui.bindings;

import dagger.MembersInjector;

import factories.PresenterFactory;

import presenters.CourseDetailPresenter;

import taxi.tap30.driver.ui.controller.CourseDetailController;

public final class CourseDetailMembersInjector implements MembersInjector<CourseDetailController> {
    public final PresenterFactory<CourseDetailPresenter> presenterFactoryProvider;

    public CourseDetailMembersInjector(PresenterFactory<CourseDetailPresenter> presenterFactoryProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<CourseDetailController> create(PresenterFactory<CourseDetailPresenter> presenterFactoryProvider) {
        return new CourseDetailMembersInjector(presenterFactoryProvider);
    }

    @Override
    public void injectMembers(CourseDetailController instance) {
        // A null controller fails at once with a NullPointerException and a clear message. Every
        // controller receives the same factory object, not a new one per call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenterFactory = this.presenterFactoryProvider;
    }
}
