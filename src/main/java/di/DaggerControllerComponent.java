package di;

import app.core.ApplicationComponent;
import app.di3.AppDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import presenters.HomePresenter;

import proposalnav.RideProposalNavigatorImpl;

import taxi.tap30.driver.ui.controller.HomeController;

import tracking.FlurryAnalyticsAgent;

/**
 * Home component over the application component. The presenter is scoped to this component, so
 * the injected field and the presenter factory hand out one instance.
 */
public final class DaggerControllerComponent implements ControllerComponent {
  private final ApplicationComponent applicationComponent;

  private Provider<HomePresenter> homePresenterProvider;

  private DaggerControllerComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ApplicationComponent applicationComponentParam) {
    this.homePresenterProvider = DoubleCheck.provider(new Provider<HomePresenter>() {
      @Override
      public HomePresenter get() {
        AppDependencies dependencies = Preconditions.checkNotNull(applicationComponentParam.appDependencies(), "Cannot return null from a non-@Nullable component method");
        return new HomePresenter(
            Preconditions.checkNotNull(applicationComponentParam.context(), "Cannot return null from a non-@Nullable component method"),
            dependencies.getDriverRepository(),
            dependencies.getDriverStatusDataStore(),
            Preconditions.checkNotNull(applicationComponentParam.heatmapRepository(), "Cannot return null from a non-@Nullable component method"),
            dependencies.getDriverLocationRepository(),
            Preconditions.checkNotNull(applicationComponentParam.messageRepository(), "Cannot return null from a non-@Nullable component method"),
            dependencies.getSupportRepository(),
            Preconditions.checkNotNull(applicationComponentParam.loyaltyRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.userSessionRepository(), "Cannot return null from a non-@Nullable component method"),
            dependencies.getConfigRepository(),
            dependencies.getDeveloperSettingsRepository(),
            dependencies.getAppRepository(),
            Preconditions.checkNotNull(applicationComponentParam.errorParser(), "Cannot return null from a non-@Nullable component method"));
      }
    });
  }

  @Override
  public void injectTo(HomeController controller) {
    injectHomeController(controller);
  }

  private HomeController injectHomeController(HomeController instance) {
    instance.setPresenter(homePresenterProvider.get());
    instance.setApplicationRepository(Preconditions.checkNotNull(applicationComponent.appDependencies(), "Cannot return null from a non-@Nullable component method").getAppRepository());
    instance.setRideProposalNavigator(new RideProposalNavigatorImpl());
    instance.setAnalyticsAgent(Preconditions.checkNotNull(applicationComponent.analyticsAgent(), "Cannot return null from a non-@Nullable component method"));
    instance.setFlurryAnalyticsAgent(new FlurryAnalyticsAgent());
    instance.setPresenterProvider(homePresenterProvider::get);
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

    public ControllerComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerControllerComponent(applicationComponent);
    }
  }
}
