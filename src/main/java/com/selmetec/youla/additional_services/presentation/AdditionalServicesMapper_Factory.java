/*
 * Builds AdditionalServicesMapper for Dagger from a single ResourceProvider dependency: create
 * stores the provider, and get reads it and hands the value to newInstance.
 */
package com.selmetec.youla.additional_services.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalServicesMapper_Factory implements Factory<AdditionalServicesMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private AdditionalServicesMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AdditionalServicesMapper get() {
    // No caching, so each get makes a new mapper; newInstance can also build one from a ready
    // ResourceProvider without any provider.
    return newInstance(resourceProvider.get());
  }

  public static AdditionalServicesMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new AdditionalServicesMapper_Factory(resourceProvider);
  }

  public static AdditionalServicesMapper newInstance(ResourceProvider resourceProvider) {
    return new AdditionalServicesMapper(resourceProvider);
  }
}
