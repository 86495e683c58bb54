/*
 * Wires the revenue screen over an existing application component. builder() hands out a builder
 * whose create hook makes the component. newPresenter builds a RevenuePresenter from the
 * application component's repositories and executors. injectTo fills a RevenueController's setters
 * from the base class's applicationComponent and presenterProvider fields.
 */
package component;

import app.core.ApplicationComponent;
import app.di.PresenterComponent;

import dagger.internal.Preconditions;

import presentation.RevenuePresenter;

import taxi.tap30.driver.ui.controller.RevenueController;

/**
 * Revenue component over the application component; see {@link PresenterComponent}.
 */
public final class DaggerRevenueComponent extends PresenterComponent<RevenuePresenter> implements RevenueComponent {

  private DaggerRevenueComponent(ApplicationComponent applicationComponentParam) {
    super(applicationComponentParam);
  }

  /**
   * The constructor is private, so this builder is the only way to get an instance; each create
   * call makes a new component over the application component it is given.
   */
  public static PresenterComponent.Builder<RevenueComponent> builder() {
    return new PresenterComponent.Builder<RevenueComponent>() {
      @Override
      protected RevenueComponent create(ApplicationComponent applicationComponent) {
        return new DaggerRevenueComponent(applicationComponent);
      }
    };
  }

  @Override
  protected RevenuePresenter newPresenter(ApplicationComponent applicationComponentParam) {
    // Each dependency goes through Preconditions.checkNotNull, which throws a NullPointerException
    // with this message when the component returns null. The adventure repository takes one more
    // hop, through appDependencies().
    return new RevenuePresenter(
        Preconditions.checkNotNull(applicationComponentParam.creditRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.settlementRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.appDependencies().getAdventureRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.errorParser(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.useCaseExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponentParam.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectTo(RevenueController instance) {
    instance.setNavigator(Preconditions.checkNotNull(applicationComponent.appDependencies().getNavigator(), "Cannot return null from a non-@Nullable component method"));
    instance.setPresenter(presenterProvider.get());
    // The factory is a method reference, so each call to it runs presenterProvider.get() again
    // rather than handing back the presenter set just above.
    instance.setPresenterFactory(presenterProvider::get);
  }
}
