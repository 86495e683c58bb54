/*
 * Supplies VersionManager by taking a UserAccountManager from its provider on each get(), passing
 * it to AppModule.provideVersionManager and rejecting a null result.
 */
package app.di2;

import account.UserAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import version.VersionManager;

public final class VersionManagerFactory implements Factory<VersionManager> {
  public final AppModule module;

  public final Provider<UserAccountManager> userAccountManagerProvider;

  public VersionManagerFactory(AppModule module,
      Provider<UserAccountManager> userAccountManagerProvider) {
    this.module = module;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  @Override
  public VersionManager get() {
    // The provider is read fresh on every call, so each VersionManager gets whatever account
    // manager the provider returns at that moment.
    VersionManager provided = module.provideVersionManager(userAccountManagerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<VersionManager> create(AppModule module,
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new VersionManagerFactory(module, userAccountManagerProvider);
  }

  /**
   * Skips the provider and the null check; the caller passes the account manager itself.
   */
  public static VersionManager proxyProvideVersionManager(AppModule instance,
      UserAccountManager accountManager) {
    return instance.provideVersionManager(accountManager);
  }
}
