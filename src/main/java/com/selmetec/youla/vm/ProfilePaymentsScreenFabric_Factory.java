/*
 * Factory for ProfilePaymentsScreenFabric with a single dependency: every get() reads the
 * ResourceProvider from its provider and wraps it in a new ProfilePaymentsScreenFabric.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePaymentsScreenFabric_Factory implements Factory<ProfilePaymentsScreenFabric> {
  private final Provider<ResourceProvider> resourceProvider;

  public ProfilePaymentsScreenFabric_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProfilePaymentsScreenFabric get() {
    // The resource provider is resolved only here, not when the factory is constructed.
    return newInstance(resourceProvider.get());
  }

  public static ProfilePaymentsScreenFabric_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ProfilePaymentsScreenFabric_Factory(resourceProvider);
  }

  public static ProfilePaymentsScreenFabric newInstance(ResourceProvider resourceProvider) {
    return new ProfilePaymentsScreenFabric(resourceProvider);
  }
}
