/*
 * Produces ProductCardPriceBuilder instances for the dependency graph. create wraps a
 * ResourceProvider provider, and get reads it on every call and passes the value to newInstance,
 * which runs the constructor. Nothing is cached and the scope metadata is empty, so each get
 * returns a new builder; newInstance also serves callers that already have a ResourceProvider.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductCardPriceBuilder_Factory implements Factory<ProductCardPriceBuilder> {
  private final Provider<ResourceProvider> resourceProvider;

  private ProductCardPriceBuilder_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProductCardPriceBuilder get() {
    return newInstance(resourceProvider.get());
  }

  public static ProductCardPriceBuilder_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ProductCardPriceBuilder_Factory(resourceProvider);
  }

  public static ProductCardPriceBuilder newInstance(ResourceProvider resourceProvider) {
    return new ProductCardPriceBuilder(resourceProvider);
  }
}
