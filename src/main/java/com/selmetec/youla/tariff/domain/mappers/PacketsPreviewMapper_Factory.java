/*
 * Creates PacketsPreviewMapper objects whose constructor takes a CostFormatter followed by a
 * ResourceProvider, the reverse of the order used by PacketsMapper and PacketsPackagesMapper. get
 * asks each stored provider for a value and passes both to newInstance, which yields a new mapper
 * per call. create only captures the providers.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacketsPreviewMapper_Factory implements Factory<PacketsPreviewMapper> {
  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public PacketsPreviewMapper_Factory(Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PacketsPreviewMapper get() {
    return newInstance(costFormatterProvider.get(), resourceProvider.get());
  }

  public static PacketsPreviewMapper_Factory create(Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PacketsPreviewMapper_Factory(costFormatterProvider, resourceProvider);
  }

  /**
   * Lets a caller build the mapper directly when both dependencies are already at hand, skipping
   * the providers entirely.
   */
  public static PacketsPreviewMapper newInstance(CostFormatter costFormatter,
      ResourceProvider resourceProvider) {
    return new PacketsPreviewMapper(costFormatter, resourceProvider);
  }
}
