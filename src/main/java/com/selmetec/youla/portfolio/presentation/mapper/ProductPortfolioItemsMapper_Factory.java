/*
 * Dagger factory for ProductPortfolioItemsMapper. The mapper's only dependency is a
 * ResourceProvider, which get resolves on every call before building a new mapper through
 * newInstance.
 */
package com.selmetec.youla.portfolio.presentation.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductPortfolioItemsMapper_Factory implements Factory<ProductPortfolioItemsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private ProductPortfolioItemsMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProductPortfolioItemsMapper get() {
    // No mapper is cached here, so each get returns a distinct instance.
    return newInstance(resourceProvider.get());
  }

  public static ProductPortfolioItemsMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ProductPortfolioItemsMapper_Factory(resourceProvider);
  }

  /**
   * This is a direct constructor call for callers that already hold a ResourceProvider.
   */
  public static ProductPortfolioItemsMapper newInstance(ResourceProvider resourceProvider) {
    return new ProductPortfolioItemsMapper(resourceProvider);
  }
}
