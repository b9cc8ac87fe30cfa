/*
 * Supplies ProductStatisticsItemMapper instances from a single ResourceProvider, pulled from its
 * provider on each get call and passed to newInstance.
 */
package com.selmetec.youla.product.island.presentation.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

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
public final class ProductStatisticsItemMapper_Factory implements Factory<ProductStatisticsItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // Private, so create is the only outside way to build a factory; the provider is stored as is
  // and not called here.
  private ProductStatisticsItemMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProductStatisticsItemMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static ProductStatisticsItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ProductStatisticsItemMapper_Factory(resourceProvider);
  }

  // Builds the mapper from a ready ResourceProvider without going through any provider.
  public static ProductStatisticsItemMapper newInstance(ResourceProvider resourceProvider) {
    return new ProductStatisticsItemMapper(resourceProvider);
  }
}
