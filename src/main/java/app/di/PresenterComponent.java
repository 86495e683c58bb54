package app.di;

import app.core.ApplicationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Screen component over the application component. The presenter is scoped to this component, so
 * the injected field and the presenter factory hand out one instance.
 */
public abstract class PresenterComponent<P> {
  protected final ApplicationComponent applicationComponent;

  protected final Provider<P> presenterProvider;

  protected PresenterComponent(final ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.presenterProvider = DoubleCheck.provider(new Provider<P>() {
      @Override
      public P get() {
        return newPresenter(applicationComponentParam);
      }
    });
  }

  /** Makes the presenter from the application component's bindings. */
  protected abstract P newPresenter(ApplicationComponent applicationComponentParam);

  /** Builds a screen component of type T once the application component is set. */
  public abstract static class Builder<T> {
    private ApplicationComponent applicationComponent;

    public Builder<T> applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public T build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return create(applicationComponent);
    }

    protected abstract T create(ApplicationComponent applicationComponent);
  }
}
