/*
 * Dagger factory that builds ProductCardPriceBuilder from a ResourceProvider; get resolves the
 * provider and delegates to newInstance, which calls the constructor.
 */
package com.selmetec.youla.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so each injection point receives its own builder, while the
 * ResourceProvider it wraps may be shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductCardPriceBuilder_Factory implements Factory<ProductCardPriceBuilder> {
  private final Provider<ResourceProvider> resourceProvider;

  public ProductCardPriceBuilder_Factory(Provider<ResourceProvider> resourceProvider) {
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
