/*
 * Builds ProductFooterItemFactory objects from a page manager, a ResourceProvider, a CostFormatter
 * and a ProductFooterSafeDealItemFactory. create keeps the four providers. get reads them in that
 * order on each call and passes the values to newInstance, which runs the constructor. No instance
 * is kept and the scope metadata is empty, so every get produces a new footer item factory.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductFooterItemFactory_Factory implements Factory<ProductFooterItemFactory> {
  private final Provider<ProductPageManager> pageManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * ProductFooterSafeDealItemFactory_Factory can supply this dependency, and it also needs
   * resources and a cost formatter. Those two types can therefore reach the footer both directly
   * and through this dependency.
   */
  private final Provider<ProductFooterSafeDealItemFactory> safeDealItemFactoryProvider;

  private ProductFooterItemFactory_Factory(Provider<ProductPageManager> pageManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<ProductFooterSafeDealItemFactory> safeDealItemFactoryProvider) {
    this.pageManagerProvider = pageManagerProvider;
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.safeDealItemFactoryProvider = safeDealItemFactoryProvider;
  }

  @Override
  public ProductFooterItemFactory get() {
    // Each call asks all four providers again, so nothing obtained here is shared between two get
    // calls unless the providers themselves return shared objects.
    return newInstance(pageManagerProvider.get(), resourceProvider.get(), costFormatterProvider.get(), safeDealItemFactoryProvider.get());
  }

  public static ProductFooterItemFactory_Factory create(
      Provider<ProductPageManager> pageManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<ProductFooterSafeDealItemFactory> safeDealItemFactoryProvider) {
    return new ProductFooterItemFactory_Factory(pageManagerProvider, resourceProvider, costFormatterProvider, safeDealItemFactoryProvider);
  }

  public static ProductFooterItemFactory newInstance(ProductPageManager pageManager,
      ResourceProvider resourceProvider, CostFormatter costFormatter,
      ProductFooterSafeDealItemFactory safeDealItemFactory) {
    return new ProductFooterItemFactory(pageManager, resourceProvider, costFormatter, safeDealItemFactory);
  }
}
