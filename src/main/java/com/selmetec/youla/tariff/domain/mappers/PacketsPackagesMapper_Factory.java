/*
 * Builds PacketsPackagesMapper objects from a ResourceProvider and a CostFormatter obtained
 * through injected providers. The factory keeps only the two providers in final fields. get
 * resolves them and hands the values to newInstance, so every get produces a separate mapper.
 * create can run early because it never touches the dependencies.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacketsPackagesMapper_Factory implements Factory<PacketsPackagesMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  public PacketsPackagesMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public PacketsPackagesMapper get() {
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static PacketsPackagesMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new PacketsPackagesMapper_Factory(resourceProvider, costFormatterProvider);
  }

  /**
   * Resources come first and the formatter second, the same order as the mapper constructor;
   * because the two types differ, swapping the arguments would not compile.
   */
  public static PacketsPackagesMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new PacketsPackagesMapper(resourceProvider, costFormatter);
  }
}
