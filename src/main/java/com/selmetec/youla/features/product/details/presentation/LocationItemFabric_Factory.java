/*
 * Produces LocationItemFabric instances for dependency injection. create wraps a resource-provider
 * provider, and get reads it once per call and passes the value to newInstance, which calls the
 * constructor. Nothing is cached and the scope metadata is empty, so each get returns a new
 * object.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationItemFabric_Factory implements Factory<LocationItemFabric> {
  private final Provider<ResourceProvider> resourceProvider;

  private LocationItemFabric_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LocationItemFabric get() {
    return newInstance(resourceProvider.get());
  }

  public static LocationItemFabric_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new LocationItemFabric_Factory(resourceProvider);
  }

  public static LocationItemFabric newInstance(ResourceProvider resourceProvider) {
    return new LocationItemFabric(resourceProvider);
  }
}
