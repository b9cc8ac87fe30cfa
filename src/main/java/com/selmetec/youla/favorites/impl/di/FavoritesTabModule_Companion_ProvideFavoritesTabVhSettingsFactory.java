/*
 * Exposes the module's provideFavoritesTabVhSettings method as a dagger Factory for VhSettings
 * marked with the FavoritesTabQualifier. get() reads the AbConfigProvider from its provider, hands
 * it to the companion method and returns whatever that method builds.
 */
package com.selmetec.youla.favorites.impl.di;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.feed.VhSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.favorites.impl.di.qualifier.FavoritesTabQualifier")
@DaggerGenerated
public final class FavoritesTabModule_Companion_ProvideFavoritesTabVhSettingsFactory implements Factory<VhSettings> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private FavoritesTabModule_Companion_ProvideFavoritesTabVhSettingsFactory(
      Provider<AbConfigProvider> abConfigProvider) {
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettings get() {
    return provideFavoritesTabVhSettings(abConfigProvider.get());
  }

  public static FavoritesTabModule_Companion_ProvideFavoritesTabVhSettingsFactory create(
      Provider<AbConfigProvider> abConfigProvider) {
    return new FavoritesTabModule_Companion_ProvideFavoritesTabVhSettingsFactory(abConfigProvider);
  }

  /**
   * A null result is rejected: checkNotNullFromProvides throws a NullPointerException if the
   * module method returns null, so callers of this path never receive a null VhSettings.
   */
  public static VhSettings provideFavoritesTabVhSettings(AbConfigProvider abConfigProvider) {
    return Preconditions.checkNotNullFromProvides(FavoritesTabModule.Companion.provideFavoritesTabVhSettings(abConfigProvider));
  }
}
