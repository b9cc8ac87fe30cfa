/*
 * Builds TariffPreviewToOnboardingDataMapper objects from a ResourceProvider supplied through a
 * provider. create() wraps the provider. Each get() asks it for a ResourceProvider and passes it
 * to newInstance, which calls the constructor, so every call yields a separate mapper.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;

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
public final class TariffPreviewToOnboardingDataMapper_Factory implements Factory<TariffPreviewToOnboardingDataMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // Private, so factories come only from create().
  private TariffPreviewToOnboardingDataMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TariffPreviewToOnboardingDataMapper get() {
    // The provider is consulted on every call rather than once, so it decides whether mappers
    // share a ResourceProvider.
    return newInstance(resourceProvider.get());
  }

  public static TariffPreviewToOnboardingDataMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new TariffPreviewToOnboardingDataMapper_Factory(resourceProvider);
  }

  // Builds the mapper without a provider, given a ResourceProvider directly.
  public static TariffPreviewToOnboardingDataMapper newInstance(ResourceProvider resourceProvider) {
    return new TariffPreviewToOnboardingDataMapper(resourceProvider);
  }
}
