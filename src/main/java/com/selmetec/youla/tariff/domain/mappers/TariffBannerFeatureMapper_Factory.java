/*
 * Builds TariffBannerFeatureMapper objects from an OnboardingFeatureImageProvider and a resource
 * provider. The factory stores a provider for each. Every get resolves the image provider first,
 * then resources, and newInstance forwards both to the mapper's constructor, so each call returns
 * a new mapper.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.payment_services.domain.mappers.OnboardingFeatureImageProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffBannerFeatureMapper_Factory implements Factory<TariffBannerFeatureMapper> {
  // This field holds a Dagger provider of the image provider, so the image provider itself is
  // fetched only when get runs.
  private final Provider<OnboardingFeatureImageProvider> featureImageProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private TariffBannerFeatureMapper_Factory(
      Provider<OnboardingFeatureImageProvider> featureImageProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.featureImageProvider = featureImageProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TariffBannerFeatureMapper get() {
    return newInstance(featureImageProvider.get(), resourceProvider.get());
  }

  public static TariffBannerFeatureMapper_Factory create(
      Provider<OnboardingFeatureImageProvider> featureImageProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TariffBannerFeatureMapper_Factory(featureImageProvider, resourceProvider);
  }

  // The parameter order matches the mapper's constructor and the order in which get reads the
  // providers.
  public static TariffBannerFeatureMapper newInstance(
      OnboardingFeatureImageProvider featureImageProvider, ResourceProvider resourceProvider) {
    return new TariffBannerFeatureMapper(featureImageProvider, resourceProvider);
  }
}
