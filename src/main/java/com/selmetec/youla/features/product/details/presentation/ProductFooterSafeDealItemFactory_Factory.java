/*
 * Produces ProductFooterSafeDealItemFactory instances from an A/B config provider, a
 * ResourceProvider and a CostFormatter. create stores the three providers, and get reads them in
 * that order on each call. newInstance passes the values straight to the constructor. The class
 * caches nothing and its scope metadata is empty, so every get yields a new safe-deal item
 * factory.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.config.api.AbConfigProvider;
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
public final class ProductFooterSafeDealItemFactory_Factory implements Factory<ProductFooterSafeDealItemFactory> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private ProductFooterSafeDealItemFactory_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    this.abConfigProvider = abConfigProvider;
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public ProductFooterSafeDealItemFactory get() {
    // If any provider throws, the exception propagates and no object is built, and providers after
    // the failing one are not read.
    return newInstance(abConfigProvider.get(), resourceProvider.get(), costFormatterProvider.get());
  }

  public static ProductFooterSafeDealItemFactory_Factory create(
      Provider<AbConfigProvider> abConfigProvider, Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new ProductFooterSafeDealItemFactory_Factory(abConfigProvider, resourceProvider, costFormatterProvider);
  }

  /**
   * Can be called directly when all three values are already at hand, without going through
   * providers.
   */
  public static ProductFooterSafeDealItemFactory newInstance(AbConfigProvider abConfigProvider,
      ResourceProvider resourceProvider, CostFormatter costFormatter) {
    return new ProductFooterSafeDealItemFactory(abConfigProvider, resourceProvider, costFormatter);
  }
}
