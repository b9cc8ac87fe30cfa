/*
 * Creates LocationItemFabric objects from a ResourceProvider supplied through Dagger, with each
 * get() building a new object.
 */
package com.selmetec.youla.product;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class LocationItemFabric_Factory implements Factory<LocationItemFabric> {
  private final Provider<ResourceProvider> resourceProvider;

  public LocationItemFabric_Factory(Provider<ResourceProvider> resourceProvider) {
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
    // The fabric receives the result of getResources(), not the ResourceProvider itself. It
    // therefore holds the value returned at construction time and has no reference back to the
    // provider.
    return new LocationItemFabric(resourceProvider.getResources());
  }
}
