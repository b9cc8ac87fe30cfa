/*
 * Builds FavoritesTabInteractor from the tab repository and FavoriteService, each obtained through
 * a provider. create keeps both providers, get resolves them and newInstance calls the
 * constructor.
 */
package com.selmetec.youla.favorites.impl.internal.domain;

import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.favorites.impl.internal.data.FavoritesTabRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabInteractor_Factory implements Factory<FavoritesTabInteractor> {
  private final Provider<FavoritesTabRepository> favoritesTabRepositoryProvider;

  /**
   * Typed as the FavoriteService interface rather than an implementation, so any binding for that
   * interface satisfies this dependency.
   */
  private final Provider<FavoriteService> favoriteServiceProvider;

  private FavoritesTabInteractor_Factory(
      Provider<FavoritesTabRepository> favoritesTabRepositoryProvider,
      Provider<FavoriteService> favoriteServiceProvider) {
    this.favoritesTabRepositoryProvider = favoritesTabRepositoryProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
  }

  @Override
  public FavoritesTabInteractor get() {
    // Resolves the repository first and then the service, matching the constructor; each call
    // looks up both dependencies again and yields a new interactor.
    return newInstance(favoritesTabRepositoryProvider.get(), favoriteServiceProvider.get());
  }

  public static FavoritesTabInteractor_Factory create(
      Provider<FavoritesTabRepository> favoritesTabRepositoryProvider,
      Provider<FavoriteService> favoriteServiceProvider) {
    return new FavoritesTabInteractor_Factory(favoritesTabRepositoryProvider, favoriteServiceProvider);
  }

  public static FavoritesTabInteractor newInstance(
      FavoritesTabRepository favoritesTabRepository, FavoriteService favoriteService) {
    // Usable directly when both values are already at hand, bypassing the providers.
    return new FavoritesTabInteractor(favoritesTabRepository, favoriteService);
  }
}
