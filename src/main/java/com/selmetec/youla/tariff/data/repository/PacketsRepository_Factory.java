/*
 * Assembles a PacketsRepository from a PacketsApi and a ProductPacketsCache, the cache being
 * requested by its interface type so whatever is bound to that type is injected.
 */
package com.selmetec.youla.tariff.data.repository;

import com.selmetec.youla.tariff.data.api.PacketsApi;
import com.selmetec.youla.tariff.data.cache.ProductPacketsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacketsRepository_Factory implements Factory<PacketsRepository> {
  private final Provider<PacketsApi> packetsApiProvider;

  private final Provider<ProductPacketsCache> productPacketsCacheProvider;

  public PacketsRepository_Factory(Provider<PacketsApi> packetsApiProvider,
      Provider<ProductPacketsCache> productPacketsCacheProvider) {
    this.packetsApiProvider = packetsApiProvider;
    this.productPacketsCacheProvider = productPacketsCacheProvider;
  }

  @Override
  public PacketsRepository get() {
    // Both providers are queried on every call, in the same order as the repository constructor
    // parameters, and the results go through newInstance.
    return newInstance(packetsApiProvider.get(), productPacketsCacheProvider.get());
  }

  public static PacketsRepository_Factory create(Provider<PacketsApi> packetsApiProvider,
      Provider<ProductPacketsCache> productPacketsCacheProvider) {
    return new PacketsRepository_Factory(packetsApiProvider, productPacketsCacheProvider);
  }

  /**
   * Builds a repository from already resolved dependencies without any provider; get() delegates
   * here, so both paths construct the object identically.
   */
  public static PacketsRepository newInstance(PacketsApi packetsApi,
      ProductPacketsCache productPacketsCache) {
    return new PacketsRepository(packetsApi, productPacketsCache);
  }
}
