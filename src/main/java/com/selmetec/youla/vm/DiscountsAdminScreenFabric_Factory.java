/*
 * Builds DiscountsAdminScreenFabric objects for Dagger from a single ResourceProvider provider.
 * The get method resolves the provider and passes the result to newInstance, which calls the
 * constructor.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountsAdminScreenFabric_Factory implements Factory<DiscountsAdminScreenFabric> {
  private final Provider<ResourceProvider> resourceProvider;

  public DiscountsAdminScreenFabric_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DiscountsAdminScreenFabric get() {
    // The provider is queried on every call, and each call returns a new fabric instance.
    return newInstance(resourceProvider.get());
  }

  public static DiscountsAdminScreenFabric_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new DiscountsAdminScreenFabric_Factory(resourceProvider);
  }

  public static DiscountsAdminScreenFabric newInstance(ResourceProvider resourceProvider) {
    return new DiscountsAdminScreenFabric(resourceProvider);
  }
}
