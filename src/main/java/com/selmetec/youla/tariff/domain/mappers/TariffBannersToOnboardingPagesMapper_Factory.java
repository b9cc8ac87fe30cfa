/*
 * Assembles a TariffBannersToOnboardingPagesMapper from three other page mappers in this package
 * plus a ResourceProvider. get pulls one value from each of the four providers and passes them to
 * newInstance in the constructor's order, so every call yields a new mapper combined with whatever
 * sub-mappers the providers supply. The ResourceProvider here is imported from
 * com.selmetec.youla.utils, not from the domain.provider package used by the packets and
 * description factories, so the bound provider must yield the utils type.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffBannersToOnboardingPagesMapper_Factory implements Factory<TariffBannersToOnboardingPagesMapper> {
  private final Provider<TariffFeatureToPageMapper> featureToPageMapperProvider;

  private final Provider<TariffPaidFeatureToOnboardingPageMapper> paidFeatureToOnboardingPageMapperProvider;

  private final Provider<TariffAdvantageToPageMapper> advantageToPageMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public TariffBannersToOnboardingPagesMapper_Factory(
      Provider<TariffFeatureToPageMapper> featureToPageMapperProvider,
      Provider<TariffPaidFeatureToOnboardingPageMapper> paidFeatureToOnboardingPageMapperProvider,
      Provider<TariffAdvantageToPageMapper> advantageToPageMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.featureToPageMapperProvider = featureToPageMapperProvider;
    this.paidFeatureToOnboardingPageMapperProvider = paidFeatureToOnboardingPageMapperProvider;
    this.advantageToPageMapperProvider = advantageToPageMapperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TariffBannersToOnboardingPagesMapper get() {
    // The providers are resolved left to right: feature, paid feature, advantage, then resources.
    // If any get throws, no mapper is built and the exception propagates to the caller.
    return newInstance(featureToPageMapperProvider.get(), paidFeatureToOnboardingPageMapperProvider.get(), advantageToPageMapperProvider.get(), resourceProvider.get());
  }

  /**
   * Only stores the four providers, so a provider whose value is not ready yet is acceptable here
   * as long as it can answer once get runs.
   */
  public static TariffBannersToOnboardingPagesMapper_Factory create(
      Provider<TariffFeatureToPageMapper> featureToPageMapperProvider,
      Provider<TariffPaidFeatureToOnboardingPageMapper> paidFeatureToOnboardingPageMapperProvider,
      Provider<TariffAdvantageToPageMapper> advantageToPageMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TariffBannersToOnboardingPagesMapper_Factory(featureToPageMapperProvider, paidFeatureToOnboardingPageMapperProvider, advantageToPageMapperProvider, resourceProvider);
  }

  public static TariffBannersToOnboardingPagesMapper newInstance(
      TariffFeatureToPageMapper featureToPageMapper,
      TariffPaidFeatureToOnboardingPageMapper paidFeatureToOnboardingPageMapper,
      TariffAdvantageToPageMapper advantageToPageMapper, ResourceProvider resourceProvider) {
    return new TariffBannersToOnboardingPagesMapper(featureToPageMapper, paidFeatureToOnboardingPageMapper, advantageToPageMapper, resourceProvider);
  }
}
