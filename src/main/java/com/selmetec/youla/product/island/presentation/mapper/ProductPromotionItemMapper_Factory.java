/*
 * Supplies ProductPromotionItemMapper instances: create keeps a ResourceProvider provider, and get
 * resolves it and passes the result to newInstance.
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
public final class ProductPromotionItemMapper_Factory implements Factory<ProductPromotionItemMapper> {
  // Called once per get, so the scope of the provider handed to create decides whether promotion
  // mappers share one ResourceProvider.
  private final Provider<ResourceProvider> resourceProvider;

  private ProductPromotionItemMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  // Returns a new mapper each time; no instance is kept by this factory.
  @Override
  public ProductPromotionItemMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static ProductPromotionItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ProductPromotionItemMapper_Factory(resourceProvider);
  }

  public static ProductPromotionItemMapper newInstance(ResourceProvider resourceProvider) {
    return new ProductPromotionItemMapper(resourceProvider);
  }
}
