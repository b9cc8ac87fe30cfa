/*
 * Builds IslandProductFooterItemFactory objects for Dagger from three providers: a
 * ResourceProvider, an IslandProductFooterSafeDealItemFactory and a ProductPriceMapper. The graph
 * gets this factory through create and then calls get whenever it needs a footer item factory. get
 * takes one value from each provider and passes them to newInstance, which runs the constructor.
 * The factory keeps no built instance, so each get call yields a new object.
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
public final class IslandProductFooterItemFactory_Factory implements Factory<IslandProductFooterItemFactory> {
  // The provider is stored without being resolved, and it is asked for a value only inside get,
  // not at construction.
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<IslandProductFooterSafeDealItemFactory> safeDealItemFactoryProvider;

  private final Provider<ProductPriceMapper> priceMapperProvider;

  private IslandProductFooterItemFactory_Factory(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<IslandProductFooterSafeDealItemFactory> safeDealItemFactoryProvider,
      Provider<ProductPriceMapper> priceMapperProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.safeDealItemFactoryProvider = safeDealItemFactoryProvider;
    this.priceMapperProvider = priceMapperProvider;
  }

  @Override
  public IslandProductFooterItemFactory get() {
    // Providers are queried in constructor-argument order. If one of them throws, nothing is built
    // and the exception propagates to the caller.
    return newInstance(resourceProviderProvider.get(), safeDealItemFactoryProvider.get(), priceMapperProvider.get());
  }

  public static IslandProductFooterItemFactory_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<IslandProductFooterSafeDealItemFactory> safeDealItemFactoryProvider,
      Provider<ProductPriceMapper> priceMapperProvider) {
    return new IslandProductFooterItemFactory_Factory(resourceProviderProvider, safeDealItemFactoryProvider, priceMapperProvider);
  }

  public static IslandProductFooterItemFactory newInstance(ResourceProvider resourceProvider,
      IslandProductFooterSafeDealItemFactory safeDealItemFactory,
      ProductPriceMapper priceMapper) {
    return new IslandProductFooterItemFactory(resourceProvider, safeDealItemFactory, priceMapper);
  }
}
