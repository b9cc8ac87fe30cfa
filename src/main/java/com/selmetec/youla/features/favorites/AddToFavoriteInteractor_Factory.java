/*
 * Dagger factory that builds an AddToFavoriteInteractor from an auth status provider and a
 * favorite service. create wraps the two Providers, and each get call resolves both at that moment
 * and hands them to newInstance. Every call therefore yields a new interactor. newInstance can
 * also be called directly with ready dependencies, without going through Providers.
 */
package com.selmetec.youla.features.favorites;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.favorites.api.FavoriteService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddToFavoriteInteractor_Factory implements Factory<AddToFavoriteInteractor> {
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private AddToFavoriteInteractor_Factory(
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<FavoriteService> favoriteServiceProvider) {
    this.authStatusProvider = authStatusProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
  }

  // Resolves the providers in constructor order, auth status first, then favorite service.
  @Override
  public AddToFavoriteInteractor get() {
    return newInstance(authStatusProvider.get(), favoriteServiceProvider.get());
  }

  public static AddToFavoriteInteractor_Factory create(
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<FavoriteService> favoriteServiceProvider) {
    return new AddToFavoriteInteractor_Factory(authStatusProvider, favoriteServiceProvider);
  }

  public static AddToFavoriteInteractor newInstance(AuthStatusProvider authStatusProvider,
      FavoriteService favoriteService) {
    return new AddToFavoriteInteractor(authStatusProvider, favoriteService);
  }
}
