/*
 * Builds TariffGeoTypesMapper objects from a ResourceProvider that is reached through a provider.
 * create() stores the provider. get() fetches a ResourceProvider from it on each call and hands it
 * to newInstance, which invokes the constructor, so every get() returns a new mapper.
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
public final class TariffGeoTypesMapper_Factory implements Factory<TariffGeoTypesMapper> {
  // Only get() reads this field, once per call, and the factory keeps no result between calls.
  private final Provider<ResourceProvider> resourceProvider;

  private TariffGeoTypesMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TariffGeoTypesMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static TariffGeoTypesMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new TariffGeoTypesMapper_Factory(resourceProvider);
  }

  public static TariffGeoTypesMapper newInstance(ResourceProvider resourceProvider) {
    return new TariffGeoTypesMapper(resourceProvider);
  }
}
