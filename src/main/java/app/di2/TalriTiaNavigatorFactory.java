/*
 * Supplies DriveRatingNavigator by calling AppModule.provideTalriTiaNavigator, which takes no
 * inputs, and throws if that call returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import feedback.DriveRatingNavigator;

public final class TalriTiaNavigatorFactory implements Factory<DriveRatingNavigator> {
  public final AppModule module;

  public TalriTiaNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DriveRatingNavigator get() {
    DriveRatingNavigator provided = module.provideTalriTiaNavigator();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<DriveRatingNavigator> create(AppModule module) {
    return new TalriTiaNavigatorFactory(module);
  }

  /**
   * Calls the module method directly, without the null check that get() applies.
   */
  public static DriveRatingNavigator proxyProvideTalriTiaNavigator(AppModule instance) {
    return instance.provideTalriTiaNavigator();
  }
}
