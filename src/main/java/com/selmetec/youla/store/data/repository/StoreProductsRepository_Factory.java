/*
 * Builds StoreProductsRepository objects for Dagger from an api provider and a StoreProductsCache
 * provider; get resolves both and passes them to newInstance, so each call creates a new
 * repository.
 */
package com.selmetec.youla.store.data.repository;

import com.selmetec.youla.store.data.api.StoreApi;
import com.selmetec.youla.store.data.cache.StoreProductsCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreProductsRepository_Factory implements Factory<StoreProductsRepository> {
  private final Provider<StoreApi> apiProvider;

  /**
   * This factory takes a StoreProductsCache rather than the StoreCache used by the other
   * repository factories, so the two caches are supplied by separate providers.
   */
  private final Provider<StoreProductsCache> productsCacheProvider;

  private StoreProductsRepository_Factory(Provider<StoreApi> apiProvider,
      Provider<StoreProductsCache> productsCacheProvider) {
    this.apiProvider = apiProvider;
    this.productsCacheProvider = productsCacheProvider;
  }

  @Override
  public StoreProductsRepository get() {
    return newInstance(apiProvider.get(), productsCacheProvider.get());
  }

  public static StoreProductsRepository_Factory create(Provider<StoreApi> apiProvider,
      Provider<StoreProductsCache> productsCacheProvider) {
    return new StoreProductsRepository_Factory(apiProvider, productsCacheProvider);
  }

  /**
   * Lets callers build the repository from existing instances without going through providers.
   */
  public static StoreProductsRepository newInstance(StoreApi api, StoreProductsCache productsCache) {
    return new StoreProductsRepository(api, productsCache);
  }
}
