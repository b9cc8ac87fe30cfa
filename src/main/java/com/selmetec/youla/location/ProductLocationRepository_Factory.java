/*
 * Builds ProductLocationRepository instances for Dagger, pulling the LocationCache they need from
 * a provider handed to create.
 */
package com.selmetec.youla.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductLocationRepository_Factory implements Factory<ProductLocationRepository> {
  private final Provider<LocationCache> cacheProvider;

  private ProductLocationRepository_Factory(Provider<LocationCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ProductLocationRepository get() {
    // Every call asks the provider for a cache and returns a new repository, so whether
    // repositories share one cache depends on how that provider is scoped.
    return newInstance(cacheProvider.get());
  }

  public static ProductLocationRepository_Factory create(Provider<LocationCache> cacheProvider) {
    return new ProductLocationRepository_Factory(cacheProvider);
  }

  public static ProductLocationRepository newInstance(LocationCache cache) {
    return new ProductLocationRepository(cache);
  }
}
