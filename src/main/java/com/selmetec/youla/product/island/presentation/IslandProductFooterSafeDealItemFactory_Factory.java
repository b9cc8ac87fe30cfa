/*
 * Dagger factory for IslandProductFooterSafeDealItemFactory, which needs a ResourceProvider and a
 * ProductPriceMapper. create wraps the two providers, and get resolves both and passes them to
 * newInstance. newInstance calls the constructor directly, so code that already holds the two
 * values can build the object without any providers. No instance is cached here, so every get
 * produces a fresh one.
 */
package com.selmetec.youla.product.island.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.product.island.presentation.mapper.ProductPriceMapper;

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
public final class IslandProductFooterSafeDealItemFactory_Factory implements Factory<IslandProductFooterSafeDealItemFactory> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<ProductPriceMapper> priceMapperProvider;

  private IslandProductFooterSafeDealItemFactory_Factory(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ProductPriceMapper> priceMapperProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.priceMapperProvider = priceMapperProvider;
  }

  @Override
  public IslandProductFooterSafeDealItemFactory get() {
    // Both dependencies are fetched again on each call, so whether they are shared or new depends
    // only on their own providers.
    return newInstance(resourceProviderProvider.get(), priceMapperProvider.get());
  }

  public static IslandProductFooterSafeDealItemFactory_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ProductPriceMapper> priceMapperProvider) {
    return new IslandProductFooterSafeDealItemFactory_Factory(resourceProviderProvider, priceMapperProvider);
  }

  public static IslandProductFooterSafeDealItemFactory newInstance(
      ResourceProvider resourceProvider, ProductPriceMapper priceMapper) {
    return new IslandProductFooterSafeDealItemFactory(resourceProvider, priceMapper);
  }
}
