package component;

import app.core.ApplicationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import presentation.RevenuePresenter;

import taxi.tap30.driver.ui.controller.RevenueController;

/**
 * Revenue component over the application component. The presenter is scoped to this component, so
 * the injected field and the presenter factory hand out one instance.
 */
public final class DaggerRevenueComponent implements RevenueComponent {
  private final ApplicationComponent applicationComponent;

  private Provider<RevenuePresenter> revenuePresenterProvider;

  private DaggerRevenueComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ApplicationComponent applicationComponentParam) {
    this.revenuePresenterProvider = DoubleCheck.provider(new Provider<RevenuePresenter>() {
      @Override
      public RevenuePresenter get() {
        return new RevenuePresenter(
            Preconditions.checkNotNull(applicationComponentParam.creditRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.settlementRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.appDependencies().getAdventureRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.errorParser(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.useCaseExecutor(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponentParam.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
      }
    });
  }

  @Override
  public void injectTo(RevenueController controller) {
    injectRevenueController(controller);
  }

  private RevenueController injectRevenueController(RevenueController instance) {
    instance.setNavigator(Preconditions.checkNotNull(applicationComponent.appDependencies().getNavigator(), "Cannot return null from a non-@Nullable component method"));
    instance.setPresenter(revenuePresenterProvider.get());
    instance.setPresenterFactory(revenuePresenterProvider::get);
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

    public RevenueComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRevenueComponent(applicationComponent);
    }
  }
}
