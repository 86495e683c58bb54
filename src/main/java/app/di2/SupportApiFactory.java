/*
 * Supplies SupportApi to the graph by passing a Retrofit from its provider to
 * AppModule.provideSupportApi and rejecting a null result.
 */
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

  public final Provider<Retrofit> retrofitProvider;

  public SupportApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportApi get() {
    SupportApi provided = module.provideSupportApi(retrofitProvider.get());
    // A null from the module throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SupportApi> create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SupportApiFactory(module, retrofitProvider);
  }

  /**
   * Calls the module directly with a Retrofit the caller supplies, skipping both the provider and
   * the null check.
   */
  public static SupportApi proxyProvideSupportApi(AppModule instance, Retrofit retrofit) {
    return instance.provideSupportApi(retrofit);
  }
}
