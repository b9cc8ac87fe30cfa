/*
 * Builds TariffPreviewToOnboardingPagesMapper objects from a TariffFeatureToPageMapper and a
 * ResourceProvider. Each get resolves both providers and passes them to newInstance, producing a
 * new mapper per call. As with the banners factory, the ResourceProvider is the
 * com.selmetec.youla.utils type, not the domain.provider one.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffPreviewToOnboardingPagesMapper_Factory implements Factory<TariffPreviewToOnboardingPagesMapper> {
  private final Provider<TariffFeatureToPageMapper> featureToPageMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public TariffPreviewToOnboardingPagesMapper_Factory(
      Provider<TariffFeatureToPageMapper> featureToPageMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.featureToPageMapperProvider = featureToPageMapperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TariffPreviewToOnboardingPagesMapper get() {
    // The feature mapper comes from its own provider, so whether it is shared with other
    // onboarding mappers depends on how that provider is bound, not on this factory.
    return newInstance(featureToPageMapperProvider.get(), resourceProvider.get());
  }

  public static TariffPreviewToOnboardingPagesMapper_Factory create(
      Provider<TariffFeatureToPageMapper> featureToPageMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TariffPreviewToOnboardingPagesMapper_Factory(featureToPageMapperProvider, resourceProvider);
  }

  public static TariffPreviewToOnboardingPagesMapper newInstance(
      TariffFeatureToPageMapper featureToPageMapper, ResourceProvider resourceProvider) {
    return new TariffPreviewToOnboardingPagesMapper(featureToPageMapper, resourceProvider);
  }
}
