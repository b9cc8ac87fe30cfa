/*
 * Supplies PacketsMapper instances by taking a ResourceProvider and a CostFormatter from two
 * providers and passing them to the mapper's constructor. The constructor and create only store
 * the providers, and nothing is resolved until get is called. Each get call then builds a new
 * mapper.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacketsMapper_Factory implements Factory<PacketsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  public PacketsMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public PacketsMapper get() {
    // Both providers are queried on every call, resources first and formatter second, to match
    // newInstance and the mapper constructor.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static PacketsMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new PacketsMapper_Factory(resourceProvider, costFormatterProvider);
  }

  public static PacketsMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new PacketsMapper(resourceProvider, costFormatter);
  }
}
