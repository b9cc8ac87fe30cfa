/*
 * Builds StoreProductEdgesMapper objects for Dagger from four providers: a
 * StoreProductItemMappersFactory, an RxFilterManager, an AbConfigProvider and a
 * FavoriteListRemapper. create and the constructor only store the providers. get resolves them in
 * that order and passes the results to newInstance, which calls the mapper constructor. No
 * instance is retained, so each get creates a new mapper.
 */
package com.selmetec.youla.store.domain.mapper;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.favorites.api.FavoriteListRemapper;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.store.di.StoreProductItemMappersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreProductEdgesMapper_Factory implements Factory<StoreProductEdgesMapper> {
  private final Provider<StoreProductItemMappersFactory> itemMappersFactoryProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  /**
   * This field is named abConfigProvider and holds a Provider of AbConfigProvider; newInstance
   * receives the resolved value under the parameter name abConfig.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<FavoriteListRemapper> favoriteListRemapperProvider;

  private StoreProductEdgesMapper_Factory(
      Provider<StoreProductItemMappersFactory> itemMappersFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider) {
    this.itemMappersFactoryProvider = itemMappersFactoryProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.favoriteListRemapperProvider = favoriteListRemapperProvider;
  }

  @Override
  public StoreProductEdgesMapper get() {
    // Java evaluates the arguments left to right, so if any provider throws, the providers after
    // it are not called and no mapper is built.
    return newInstance(itemMappersFactoryProvider.get(), filterManagerProvider.get(), abConfigProvider.get(), favoriteListRemapperProvider.get());
  }

  public static StoreProductEdgesMapper_Factory create(
      Provider<StoreProductItemMappersFactory> itemMappersFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider) {
    return new StoreProductEdgesMapper_Factory(itemMappersFactoryProvider, filterManagerProvider, abConfigProvider, favoriteListRemapperProvider);
  }

  /**
   * Builds the mapper from dependencies that are already resolved. The argument order matches the
   * constructor and must be kept in step with it.
   */
  public static StoreProductEdgesMapper newInstance(
      StoreProductItemMappersFactory itemMappersFactory, RxFilterManager filterManager,
      AbConfigProvider abConfig, FavoriteListRemapper favoriteListRemapper) {
    return new StoreProductEdgesMapper(itemMappersFactory, filterManager, abConfig, favoriteListRemapper);
  }
}
