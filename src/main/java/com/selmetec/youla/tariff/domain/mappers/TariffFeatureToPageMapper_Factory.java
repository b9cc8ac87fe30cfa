/*
 * Creates TariffFeatureToPageMapper objects from a CostFormatter and a ResourceProvider, formatter
 * first. get resolves both providers on each call and builds a new mapper through newInstance.
 * This mapper is itself a dependency of the banners, preview and tariff onboarding mappers in this
 * package, which receive it through their own providers.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffFeatureToPageMapper_Factory implements Factory<TariffFeatureToPageMapper> {
  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public TariffFeatureToPageMapper_Factory(Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TariffFeatureToPageMapper get() {
    return newInstance(costFormatterProvider.get(), resourceProvider.get());
  }

  public static TariffFeatureToPageMapper_Factory create(
      Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TariffFeatureToPageMapper_Factory(costFormatterProvider, resourceProvider);
  }

  public static TariffFeatureToPageMapper newInstance(CostFormatter costFormatter,
      ResourceProvider resourceProvider) {
    // The arguments follow the constructor's order, cost formatter then resources, the same order
    // in which get resolves its providers.
    return new TariffFeatureToPageMapper(costFormatter, resourceProvider);
  }
}
