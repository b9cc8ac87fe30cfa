/*
 * Creates FavoritesTabRepository from five collaborators: auth status, the favorites network API,
 * the current user's id source, FavoriteService and the favorite-product DAO provider. create
 * keeps one provider per collaborator, and get resolves all five in parameter order before
 * newInstance calls the constructor. The empty scope metadata means no scope is recorded for this
 * type, and each get yields a separate repository.
 */
package com.selmetec.youla.favorites.impl.internal.data;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.favorites.impl.dependencies.FavoriteProductDaoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabRepository_Factory implements Factory<FavoritesTabRepository> {
  private final Provider<AuthStatusProvider> authStatusProvider;

  /**
   * The API arrives as a provider like every other dependency, so this factory holds no
   * FavoritesApi itself and asks for one on each get.
   */
  private final Provider<FavoritesApi> favoritesApiProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<FavoriteProductDaoProvider> favoriteProductDaoProvider;

  private FavoritesTabRepository_Factory(Provider<AuthStatusProvider> authStatusProvider,
      Provider<FavoritesApi> favoritesApiProvider, Provider<MyUserIdProvider> myUserIdProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<FavoriteProductDaoProvider> favoriteProductDaoProvider) {
    this.authStatusProvider = authStatusProvider;
    this.favoritesApiProvider = favoritesApiProvider;
    this.myUserIdProvider = myUserIdProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.favoriteProductDaoProvider = favoriteProductDaoProvider;
  }

  @Override
  public FavoritesTabRepository get() {
    // Builds one new repository per call; if any provider throws, nothing is built and the
    // exception propagates to the caller.
    return newInstance(authStatusProvider.get(), favoritesApiProvider.get(), myUserIdProvider.get(), favoriteServiceProvider.get(), favoriteProductDaoProvider.get());
  }

  public static FavoritesTabRepository_Factory create(
      Provider<AuthStatusProvider> authStatusProvider, Provider<FavoritesApi> favoritesApiProvider,
      Provider<MyUserIdProvider> myUserIdProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<FavoriteProductDaoProvider> favoriteProductDaoProvider) {
    return new FavoritesTabRepository_Factory(authStatusProvider, favoritesApiProvider, myUserIdProvider, favoriteServiceProvider, favoriteProductDaoProvider);
  }

  public static FavoritesTabRepository newInstance(AuthStatusProvider authStatusProvider,
      FavoritesApi favoritesApi, MyUserIdProvider myUserIdProvider,
      FavoriteService favoriteService, FavoriteProductDaoProvider favoriteProductDaoProvider) {
    // Parameter order here fixes where get places each resolved value; all five types differ, so
    // passing them in the wrong order fails to compile rather than silently mixing them up.
    return new FavoritesTabRepository(authStatusProvider, favoritesApi, myUserIdProvider, favoriteService, favoriteProductDaoProvider);
  }
}
