package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import taxi.tap30.api.SupportApi;
import retrofit2.Retrofit;

/**
 * Every get() pulls Retrofit from its provider first and caches nothing.
 */
public final class SupportApiFactory implements Factory<SupportApi> {
  public final AppModule module;

  public final Provider<Retrofit> apiProvider;

  public SupportApiFactory(AppModule module, Provider<Retrofit> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SupportApi get() {
    SupportApi provided = module.provideSupportApi(apiProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SupportApi> create(AppModule module,
      Provider<Retrofit> apiProvider) {
    return new SupportApiFactory(module, apiProvider);
  }

  /**
   * Calls the module directly, skipping the null check.
   */
  public static SupportApi proxyProvideSupportApi(AppModule instance, Retrofit api) {
    return instance.provideSupportApi(api);
  }
}
