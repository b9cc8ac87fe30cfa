/*
 * Produces ProductPacketPreviewMapper objects from a CostFormatter and a ResourceProvider. The two
 * providers are held in final fields set by the constructor or by create. get resolves them,
 * formatter first, every time it runs, so repeated calls give distinct mappers built from whatever
 * the providers return at that moment.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPacketPreviewMapper_Factory implements Factory<ProductPacketPreviewMapper> {
  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ProductPacketPreviewMapper_Factory(Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProductPacketPreviewMapper get() {
    return newInstance(costFormatterProvider.get(), resourceProvider.get());
  }

  public static ProductPacketPreviewMapper_Factory create(
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProductPacketPreviewMapper_Factory(costFormatterProvider, resourceProvider);
  }

  /**
   * The parameter order follows the mapper's constructor, formatter then resources, and matches
   * the order in which get resolves them.
   */
  public static ProductPacketPreviewMapper newInstance(CostFormatter costFormatter,
      ResourceProvider resourceProvider) {
    return new ProductPacketPreviewMapper(costFormatter, resourceProvider);
  }
}
