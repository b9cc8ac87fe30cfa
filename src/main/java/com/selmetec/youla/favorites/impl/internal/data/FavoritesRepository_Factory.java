/*
 * Builds FavoritesRepository from a ContentResolver, a YExecutors and a
 * FavoriteProductDaoProvider, each fetched through its own provider. create captures the three
 * providers, get resolves them and forwards the values to newInstance, which only invokes the
 * constructor. The Singleton name in the scope metadata is recorded data. Nothing in this class
 * keeps an instance, so any sharing must come from whatever holds the factory's result.
 */
package com.selmetec.youla.favorites.impl.internal.data;

import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.favorites.impl.dependencies.FavoriteProductDaoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoritesRepository_Factory implements Factory<FavoritesRepository> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<FavoriteProductDaoProvider> favoriteProductDaoProvider;

  private FavoritesRepository_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<FavoriteProductDaoProvider> favoriteProductDaoProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.favoriteProductDaoProvider = favoriteProductDaoProvider;
  }

  @Override
  public FavoritesRepository get() {
    // Arguments are evaluated left to right, so the resolver, the executors and the DAO provider
    // are requested in that order on every call, and the order must match the constructor's
    // parameters.
    return newInstance(contentResolverProvider.get(), yExecutorsProvider.get(), favoriteProductDaoProvider.get());
  }

  public static FavoritesRepository_Factory create(
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<FavoriteProductDaoProvider> favoriteProductDaoProvider) {
    return new FavoritesRepository_Factory(contentResolverProvider, yExecutorsProvider, favoriteProductDaoProvider);
  }

  public static FavoritesRepository newInstance(ContentResolver contentResolver,
      YExecutors yExecutors, FavoriteProductDaoProvider favoriteProductDaoProvider) {
    return new FavoritesRepository(contentResolver, yExecutors, favoriteProductDaoProvider);
  }
}
