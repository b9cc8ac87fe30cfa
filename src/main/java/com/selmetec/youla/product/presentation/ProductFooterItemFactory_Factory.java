/*
 * Builds ProductFooterItemFactory objects from providers for the product page manager, resources,
 * cost formatting and a ProductFooterSafeDealItemFactory. The safe-deal factory can itself come
 * from ProductFooterSafeDealItemFactory_Factory, so one get() here can trigger construction down
 * that chain. get() resolves the four providers in order and passes them to newInstance.
 */
package com.selmetec.youla.product.presentation;

import com.selmetec.youla.activities.product.ProductPageManager;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductFooterItemFactory_Factory implements Factory<ProductFooterItemFactory> {
  private final Provider<ProductPageManager> productPageManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * The safe-deal item factory's own config, resource and cost formatter dependencies are resolved
   * by this provider, not here.
   */
  private final Provider<ProductFooterSafeDealItemFactory> safeDealItemFactoryProvider;

  public ProductFooterItemFactory_Factory(Provider<ProductPageManager> productPageManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ProductFooterSafeDealItemFactory> safeDealItemFactoryProvider) {
    // Only stores the providers, and a null one fails only when get() calls it.
    this.productPageManagerProvider = productPageManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.safeDealItemFactoryProvider = safeDealItemFactoryProvider;
  }

  @Override
  public ProductFooterItemFactory get() {
    // Resolves the providers left to right on each call and returns a new footer item factory each
    // time. An exception from any provider stops the build before the constructor runs.
    return newInstance(productPageManagerProvider.get(), resourceProviderProvider.get(), costFormatterProvider.get(), safeDealItemFactoryProvider.get());
  }

  public static ProductFooterItemFactory_Factory create(
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ProductFooterSafeDealItemFactory> safeDealItemFactoryProvider) {
    return new ProductFooterItemFactory_Factory(productPageManagerProvider, resourceProviderProvider, costFormatterProvider, safeDealItemFactoryProvider);
  }

  /**
   * Builds from ready objects in constructor order, with the safe-deal factory last.
   */
  public static ProductFooterItemFactory newInstance(ProductPageManager productPageManager,
      ResourceProvider resourceProvider, CostFormatter costFormatter,
      ProductFooterSafeDealItemFactory safeDealItemFactory) {
    return new ProductFooterItemFactory(productPageManager, resourceProvider, costFormatter, safeDealItemFactory);
  }
}
