/*
 * Creates TariffToOnboardingPagesMapper objects from the same two inputs as the preview onboarding
 * factory: a TariffFeatureToPageMapper and a ResourceProvider from the utils package. create
 * stores the providers without reading them. They are read only in get, which returns a newly
 * constructed mapper each time.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffToOnboardingPagesMapper_Factory implements Factory<TariffToOnboardingPagesMapper> {
  private final Provider<TariffFeatureToPageMapper> featureToPageMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public TariffToOnboardingPagesMapper_Factory(
      Provider<TariffFeatureToPageMapper> featureToPageMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.featureToPageMapperProvider = featureToPageMapperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TariffToOnboardingPagesMapper get() {
    return newInstance(featureToPageMapperProvider.get(), resourceProvider.get());
  }

  public static TariffToOnboardingPagesMapper_Factory create(
      Provider<TariffFeatureToPageMapper> featureToPageMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TariffToOnboardingPagesMapper_Factory(featureToPageMapperProvider, resourceProvider);
  }

  /**
   * Builds the mapper by hand from the two dependencies, with the feature mapper first and
   * resources second, as the constructor requires.
   */
  public static TariffToOnboardingPagesMapper newInstance(
      TariffFeatureToPageMapper featureToPageMapper, ResourceProvider resourceProvider) {
    return new TariffToOnboardingPagesMapper(featureToPageMapper, resourceProvider);
  }
}
