/*
 * Builds StoreBlockProductsRepository objects for Dagger from two providers, a StoreCache and a
 * StoreApi. create stores the providers, get pulls one value from each and passes them to
 * newInstance, and newInstance calls the constructor, so each get returns a new repository.
 */
package com.selmetec.youla.store.data.repository;

import com.selmetec.youla.store.data.api.StoreApi;
import com.selmetec.youla.store.data.cache.StoreCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreBlockProductsRepository_Factory implements Factory<StoreBlockProductsRepository> {
  private final Provider<StoreCache> cacheProvider;

  private final Provider<StoreApi> apiProvider;

  private StoreBlockProductsRepository_Factory(Provider<StoreCache> cacheProvider,
      Provider<StoreApi> apiProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public StoreBlockProductsRepository get() {
    // Java evaluates arguments left to right, so the cache provider is queried before the api
    // provider; if either one throws, no repository is built.
    return newInstance(cacheProvider.get(), apiProvider.get());
  }

  public static StoreBlockProductsRepository_Factory create(Provider<StoreCache> cacheProvider,
      Provider<StoreApi> apiProvider) {
    return new StoreBlockProductsRepository_Factory(cacheProvider, apiProvider);
  }

  public static StoreBlockProductsRepository newInstance(StoreCache cache, StoreApi api) {
    return new StoreBlockProductsRepository(cache, api);
  }
}
