package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.data.repository.LocationLogger;

import taxi.tap30.api.DebugApi;

/**
 * This factory produces the LocationLogger binding; Dagger goes by that type, not by the debug
 * name on the class.
 */
public final class DebugApplicationRepositoryFactory implements Factory<LocationLogger> {
  public final AppModule module;

  public final Provider<DebugApi> debugApiProvider;

  public final Provider<Context> contextProvider;

  public DebugApplicationRepositoryFactory(AppModule module,
      Provider<DebugApi> debugApiProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.debugApiProvider = debugApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationLogger get() {
    // DebugApi is fetched before Context, matching provideDebugRepository's parameter order.
    LocationLogger provided = module.provideDebugRepository(debugApiProvider.get(), contextProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<LocationLogger> create(AppModule module,
      Provider<DebugApi> debugApiProvider,
      Provider<Context> contextProvider) {
    return new DebugApplicationRepositoryFactory(module, debugApiProvider, contextProvider);
  }

  /**
   * Calls the module directly, skipping the null check.
   */
  public static LocationLogger proxyProvideDebugApplicationRepository(AppModule instance,
      DebugApi debugApi, Context context) {
    return instance.provideDebugRepository(debugApi, context);
  }
}
