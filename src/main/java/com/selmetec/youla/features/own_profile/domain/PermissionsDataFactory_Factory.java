/*
 * Dagger factory for PermissionsDataFactory, whose only dependency is a ResourceProvider. create
 * stores the provider, get resolves it and builds a new instance on each call, and newInstance
 * constructs one directly from a ResourceProvider that is already resolved.
 */
package com.selmetec.youla.features.own_profile.domain;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PermissionsDataFactory_Factory implements Factory<PermissionsDataFactory> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private PermissionsDataFactory_Factory(Provider<ResourceProvider> resourceProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * The ResourceProvider is fetched anew on each call, so whether instances share one depends on
   * how that provider is bound.
   */
  @Override
  public PermissionsDataFactory get() {
    return new PermissionsDataFactory(resourceProviderProvider.get());
  }

  public static PermissionsDataFactory_Factory create(
      Provider<ResourceProvider> resourceProviderProvider) {
    return new PermissionsDataFactory_Factory(resourceProviderProvider);
  }

  public static PermissionsDataFactory newInstance(ResourceProvider resourceProvider) {
    return new PermissionsDataFactory(resourceProvider);
  }
}
