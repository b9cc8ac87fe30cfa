/*
 * Builds VasPreviewProductMapper instances for the Dagger graph from a ResourceProvider and a
 * CostFormatter. get resolves both providers and passes the results to newInstance, which calls
 * the mapper's constructor.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VasPreviewProductMapper_Factory implements Factory<VasPreviewProductMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  public VasPreviewProductMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public VasPreviewProductMapper get() {
    // Nothing is cached, so every call yields a new mapper, and both providers are asked again
    // each time.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static VasPreviewProductMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new VasPreviewProductMapper_Factory(resourceProvider, costFormatterProvider);
  }

  public static VasPreviewProductMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    // This can be called directly with already resolved values, bypassing the providers entirely.
    return new VasPreviewProductMapper(resourceProvider, costFormatter);
  }
}
