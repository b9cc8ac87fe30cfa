/*
 * Dagger factory that builds FavoriteManager around a FavoritesService taken from an injected
 * provider. The binding carries no scope or qualifier, so every get call yields a new manager.
 */
package com.selmetec.youla.utils;

import com.selmetec.youla.services.FavoritesService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteManager_Factory implements Factory<FavoriteManager> {
  private final Provider<FavoritesService> favoritesServiceProvider;

  public FavoriteManager_Factory(Provider<FavoritesService> favoritesServiceProvider) {
    this.favoritesServiceProvider = favoritesServiceProvider;
  }

  @Override
  public FavoriteManager get() {
    return newInstance(favoritesServiceProvider.get());
  }

  public static FavoriteManager_Factory create(
      Provider<FavoritesService> favoritesServiceProvider) {
    return new FavoriteManager_Factory(favoritesServiceProvider);
  }

  /**
   * Static entry point that constructs the manager directly; get routes through it after resolving
   * the service provider.
   */
  public static FavoriteManager newInstance(FavoritesService favoritesService) {
    return new FavoriteManager(favoritesService);
  }
}
