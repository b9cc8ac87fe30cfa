/*
 * Supplies ProductPacketsMapper objects built from a ResourceProvider and a CostFormatter. The
 * stored providers are resolved only inside get, which forwards the results to newInstance and so
 * returns a new mapper on each call. create and the constructor just keep references to the
 * providers.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPacketsMapper_Factory implements Factory<ProductPacketsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  public ProductPacketsMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public ProductPacketsMapper get() {
    // Resources are fetched before the formatter here, the opposite of the preview mappers,
    // because newInstance follows this mapper's own constructor order.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static ProductPacketsMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new ProductPacketsMapper_Factory(resourceProvider, costFormatterProvider);
  }

  public static ProductPacketsMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new ProductPacketsMapper(resourceProvider, costFormatter);
  }
}
