/*
 * Builds ProductFooterSafeDealItemFactory objects from three providers: an AbConfigProvider, a
 * ResourceProvider and a CostFormatter. Its output is the kind of safe-deal dependency that
 * ProductFooterItemFactory_Factory passes into each ProductFooterItemFactory. get() resolves the
 * providers and calls newInstance, which invokes the constructor.
 */
package com.selmetec.youla.product.presentation;

import com.selmetec.youla.network.AbConfigProvider;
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
public final class ProductFooterSafeDealItemFactory_Factory implements Factory<ProductFooterSafeDealItemFactory> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  public ProductFooterSafeDealItemFactory_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.abConfigProvider = abConfigProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public ProductFooterSafeDealItemFactory get() {
    // Each call resolves the config, resource and cost providers in that order and constructs a
    // new instance.
    return newInstance(abConfigProvider.get(), resourceProviderProvider.get(), costFormatterProvider.get());
  }

  public static ProductFooterSafeDealItemFactory_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new ProductFooterSafeDealItemFactory_Factory(abConfigProvider, resourceProviderProvider, costFormatterProvider);
  }

  public static ProductFooterSafeDealItemFactory newInstance(AbConfigProvider abConfigProvider,
      ResourceProvider resourceProvider, CostFormatter costFormatter) {
    return new ProductFooterSafeDealItemFactory(abConfigProvider, resourceProvider, costFormatter);
  }
}
