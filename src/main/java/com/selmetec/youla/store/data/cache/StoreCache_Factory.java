/*
 * Supplies StoreCache objects made from three caches: page, block and block products. create
 * stores their providers, and each get() resolves all three in that order and hands them to
 * newInstance, which builds a new StoreCache combining them.
 */
package com.selmetec.youla.store.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records StoreScope as this binding's scope; the factory by itself still constructs a new
 * StoreCache on every get().
 */
@ScopeMetadata("com.selmetec.youla.di.scope.payments.StoreScope")
@QualifierMetadata
@DaggerGenerated
public final class StoreCache_Factory implements Factory<StoreCache> {
  private final Provider<StorePageCache> pageCacheProvider;

  private final Provider<StoreBlockCache> blockCacheProvider;

  private final Provider<StoreBlockProductsCache> blockProductsCacheProvider;

  private StoreCache_Factory(Provider<StorePageCache> pageCacheProvider,
      Provider<StoreBlockCache> blockCacheProvider,
      Provider<StoreBlockProductsCache> blockProductsCacheProvider) {
    this.pageCacheProvider = pageCacheProvider;
    this.blockCacheProvider = blockCacheProvider;
    this.blockProductsCacheProvider = blockProductsCacheProvider;
  }

  @Override
  public StoreCache get() {
    // Each sub-cache is requested anew per call, so whether two StoreCache objects share caches
    // depends on the providers supplied to create.
    return newInstance(pageCacheProvider.get(), blockCacheProvider.get(), blockProductsCacheProvider.get());
  }

  public static StoreCache_Factory create(Provider<StorePageCache> pageCacheProvider,
      Provider<StoreBlockCache> blockCacheProvider,
      Provider<StoreBlockProductsCache> blockProductsCacheProvider) {
    return new StoreCache_Factory(pageCacheProvider, blockCacheProvider, blockProductsCacheProvider);
  }

  /**
   * Argument order must follow the constructor: page cache, block cache, then block products
   * cache.
   */
  public static StoreCache newInstance(StorePageCache pageCache, StoreBlockCache blockCache,
      StoreBlockProductsCache blockProductsCache) {
    return new StoreCache(pageCache, blockCache, blockProductsCache);
  }
}
