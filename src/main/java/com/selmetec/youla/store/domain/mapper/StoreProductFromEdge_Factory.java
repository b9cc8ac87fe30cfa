/*
 * Creates StoreProductFromEdge objects from three dependencies: a StoreProductItemMappersFactory,
 * an RxFilterManager and a FavoriteListRemapper. The factory keeps one provider per dependency and
 * resolves them only inside get(), so building the factory does nothing beyond storing references.
 * create is a static shortcut for the constructor, and newInstance is the one place that fixes the
 * constructor's argument order.
 */
package com.selmetec.youla.store.domain.mapper;

import com.selmetec.youla.feed.mapper.FavoriteListRemapper;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.store.di.StoreProductItemMappersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreProductFromEdge_Factory implements Factory<StoreProductFromEdge> {
  private final Provider<StoreProductItemMappersFactory> itemMappersFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<FavoriteListRemapper> favoriteListRemapperProvider;

  public StoreProductFromEdge_Factory(
      Provider<StoreProductItemMappersFactory> itemMappersFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider) {
    this.itemMappersFactoryProvider = itemMappersFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.favoriteListRemapperProvider = favoriteListRemapperProvider;
  }

  @Override
  public StoreProductFromEdge get() {
    // The providers are queried left to right in the constructor's parameter order, and every call
    // returns a new StoreProductFromEdge even if the providers hand back shared objects.
    return newInstance(itemMappersFactoryProvider.get(), rxFilterManagerProvider.get(), favoriteListRemapperProvider.get());
  }

  public static StoreProductFromEdge_Factory create(
      Provider<StoreProductItemMappersFactory> itemMappersFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider) {
    return new StoreProductFromEdge_Factory(itemMappersFactoryProvider, rxFilterManagerProvider, favoriteListRemapperProvider);
  }

  public static StoreProductFromEdge newInstance(
      StoreProductItemMappersFactory itemMappersFactory,
      RxFilterManager rxFilterManager, FavoriteListRemapper favoriteListRemapper) {
    return new StoreProductFromEdge(itemMappersFactory, rxFilterManager, favoriteListRemapper);
  }
}
