package components;

import app.core.ApplicationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import debug.ChangeServerViewModifier;

import javax.inject.Provider;

import presenters.SplashPresenter;

import taxi.tap30.driver.ui.controller.SplashController;

/**
 * Splash component over the application component. The presenter is scoped to this component, so
 * the injected field and the presenter factory hand out one instance.
 */
public final class DaggerSplashComponent implements SplashComponent {
  private final ApplicationComponent applicationComponent;

  private Provider<SplashPresenter> splashPresenterProvider;

  private DaggerSplashComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ApplicationComponent applicationComponentParam) {
    this.splashPresenterProvider = DoubleCheck.provider(new Provider<SplashPresenter>() {
      @Override
      public SplashPresenter get() {
        return new SplashPresenter(
            Preconditions.checkNotNull(applicationComponentParam.getInitialData(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.appUpdateRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.authRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.userSessionRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.errorParser(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.useCaseExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
      }
    });
  }

  @Override
  public void injectTo(SplashController controller) {
    injectSplashController(controller);
  }

  private SplashController injectSplashController(SplashController instance) {
    instance.setPresenter(splashPresenterProvider.get());
    instance.setAnalyticsAgent(Preconditions.checkNotNull(applicationComponent.analyticsAgent(), "Cannot return null from a non-@Nullable component method"));
    instance.setTalriTiaNavigator(Preconditions.checkNotNull(applicationComponent.driveRatingNavigator(), "Cannot return null from a non-@Nullable component method"));
    instance.setChangeServerViewModifier(new ChangeServerViewModifier());
    instance.setPresenterFactory(splashPresenterProvider::get);
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSplashComponent(applicationComponent);
    }
  }
}
