/*
 * Builds the home screen's presenter and fills a HomeController's fields from an
 * ApplicationComponent. builder() returns a builder whose create hook makes an instance over the
 * given application component. newPresenter builds a HomePresenter from that component. injectTo
 * gives the controller a presenter and a presenter factory, and both go through the inherited
 * presenterProvider.
 */
package di;

import app.core.ApplicationComponent;
import app.di.PresenterComponent;
import app.di3.AppDependencies;

import dagger.internal.Preconditions;

import presenters.HomePresenter;

import proposalnav.RideProposalNavigatorImpl;

import taxi.tap30.driver.ui.controller.HomeController;

import tracking.FlurryAnalyticsAgent;

/**
 * Home component over the application component; see {@link PresenterComponent}.
 */
public final class DaggerHomeComponent extends PresenterComponent<HomePresenter> implements HomeComponent {

  private DaggerHomeComponent(ApplicationComponent applicationComponentParam) {
    super(applicationComponentParam);
  }

  public static PresenterComponent.Builder<HomeComponent> builder() {
    return new PresenterComponent.Builder<HomeComponent>() {
      @Override
      protected HomeComponent create(ApplicationComponent applicationComponent) {
        // Each call of the hook makes a fresh component over the application component it is
        // handed.
        return new DaggerHomeComponent(applicationComponent);
      }
    };
  }

  @Override
  protected HomePresenter newPresenter(ApplicationComponent applicationComponentParam) {
    // The AppDependencies are fetched once and reused for the many getters below; checkNotNull
    // throws NullPointerException with this message if the component returns null.
    AppDependencies dependencies = Preconditions.checkNotNull(applicationComponentParam.appDependencies(), "Cannot return null from a non-@Nullable component method");
    // Arguments are positional and must follow HomePresenter's constructor order, so swapping two
    // of the same type would still compile.
    return new HomePresenter(
        Preconditions.checkNotNull(applicationComponentParam.context(), "Cannot return null from a non-@Nullable component method"),
        dependencies.getDriverRepository(),
        dependencies.getDriverStatusStore(),
        Preconditions.checkNotNull(applicationComponentParam.heatmapRepository(), "Cannot return null from a non-@Nullable component method"),
        dependencies.getDriverLocationRepository(),
        Preconditions.checkNotNull(applicationComponentParam.messageRepository(), "Cannot return null from a non-@Nullable component method"),
        dependencies.getTutorialRepository(),
        Preconditions.checkNotNull(applicationComponentParam.loyaltyRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.userSessionRepository(), "Cannot return null from a non-@Nullable component method"),
        dependencies.getServerTimeStore(),
        dependencies.getDeveloperSettingsStore(),
        dependencies.getAppStateRepository(),
        Preconditions.checkNotNull(applicationComponentParam.errorParser(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.serverConnectionEvents(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectTo(HomeController instance) {
    instance.setPresenter(presenterProvider.get());
    instance.setAppStateRepository(Preconditions.checkNotNull(applicationComponent.appDependencies(), "Cannot return null from a non-@Nullable component method").getAppStateRepository());
    // A new navigator is made at each injection rather than taken from the component.
    instance.setRideProposalNavigator(new RideProposalNavigatorImpl());
    instance.setAnalyticsAgent(Preconditions.checkNotNull(applicationComponent.analyticsAgent(), "Cannot return null from a non-@Nullable component method"));
    // Also made fresh per injection rather than taken from the application component.
    instance.setFlurryAnalyticsAgent(new FlurryAnalyticsAgent());
    // The method reference asks presenterProvider again each time the factory runs, separate from
    // the presenter set on the first line above.
    instance.setPresenterFactory(presenterProvider::get);
  }
}
