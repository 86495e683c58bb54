/*
 * Wires the splash screen over an existing application component, the same way as the revenue
 * component. builder() gives a builder whose create hook makes the component, and newPresenter
 * builds a SplashPresenter from seven application-component dependencies. injectTo fills a
 * SplashController's setters: the presenter and its factory come from the base class's
 * presenterProvider, and the analytics agent and navigator come from its applicationComponent
 * field.
 */
package components;

import app.core.ApplicationComponent;
import app.di.PresenterComponent;

import dagger.internal.Preconditions;

import debug.ChangeServerViewModifier;

import presenters.SplashPresenter;

import taxi.tap30.driver.ui.controller.SplashController;

/**
 * Splash component over the application component; see {@link PresenterComponent}.
 */
public final class DaggerSplashComponent extends PresenterComponent<SplashPresenter> implements SplashComponent {

  private DaggerSplashComponent(ApplicationComponent applicationComponentParam) {
    super(applicationComponentParam);
  }

  public static PresenterComponent.Builder<SplashComponent> builder() {
    return new PresenterComponent.Builder<SplashComponent>() {
      @Override
      protected SplashComponent create(ApplicationComponent applicationComponent) {
        return new DaggerSplashComponent(applicationComponent);
      }
    };
  }

  @Override
  protected SplashPresenter newPresenter(ApplicationComponent applicationComponentParam) {
    // Arguments go in the order of SplashPresenter's constructor parameters. If any of them is
    // null, construction stops with a NullPointerException carrying this message.
    return new SplashPresenter(
        Preconditions.checkNotNull(applicationComponentParam.getInitialData(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.appUpdateRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.authRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.userSessionRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.errorParser(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.useCaseExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectTo(SplashController instance) {
    instance.setPresenter(presenterProvider.get());
    instance.setAnalyticsAgent(Preconditions.checkNotNull(applicationComponent.analyticsAgent(), "Cannot return null from a non-@Nullable component method"));
    // The controller's TalriTiaNavigator slot receives the application component's
    // driveRatingNavigator, checked for null like the others.
    instance.setTalriTiaNavigator(Preconditions.checkNotNull(applicationComponent.driveRatingNavigator(), "Cannot return null from a non-@Nullable component method"));
    // A new ChangeServerViewModifier is built on each injectTo call rather than taken from the
    // application component.
    instance.setChangeServerViewModifier(new ChangeServerViewModifier());
    // Each call to this factory runs presenterProvider.get() again.
    instance.setPresenterFactory(presenterProvider::get);
  }
}
