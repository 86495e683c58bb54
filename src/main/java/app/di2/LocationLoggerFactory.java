/*
 * Wraps AppModule.provideLocationLogger in a Dagger factory that holds the module and two
 * providers and resolves them only when get() runs.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.data.repository.LocationLogger;

import taxi.tap30.api.DebugApi;

/**
 * This factory produces the LocationLogger binding.
 */
public final class LocationLoggerFactory implements Factory<LocationLogger> {
  public final AppModule module;

  public final Provider<DebugApi> debugApiProvider;

  public final Provider<Context> contextProvider;

  public LocationLoggerFactory(AppModule module,
      Provider<DebugApi> debugApiProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.debugApiProvider = debugApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationLogger get() {
    // DebugApi is fetched before Context, matching provideLocationLogger's parameter order.
    LocationLogger provided = module.provideLocationLogger(debugApiProvider.get(), contextProvider.get());
    // A null from the module is turned into a NullPointerException with this message instead of
    // reaching the caller.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same as the constructor and just as unchecked, so a null provider only fails when get()
   * dereferences it. Each get() call queries both providers again, so whether LocationLogger
   * instances repeat depends on the module and the providers.
   */
  public static Factory<LocationLogger> create(AppModule module,
      Provider<DebugApi> debugApiProvider,
      Provider<Context> contextProvider) {
    return new LocationLoggerFactory(module, debugApiProvider, contextProvider);
  }

  /**
   * Calls the module directly, skipping the null check.
   */
  public static LocationLogger proxyProvideLocationLogger(AppModule instance,
      DebugApi debugApi, Context context) {
    return instance.provideLocationLogger(debugApi, context);
  }
}
