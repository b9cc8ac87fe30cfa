/*
 * Dagger factory that builds SupportLinkProvider from a ResourceProvider, which it obtains lazily
 * through a provider.
 */
package com.selmetec.youla.utils.support;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportLinkProvider_Factory implements Factory<SupportLinkProvider> {
  private final Provider<ResourceProvider> resourceProvider;

  public SupportLinkProvider_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SupportLinkProvider get() {
    // The resource provider is read at each call and a new instance is returned every time.
    return newInstance(resourceProvider.get());
  }

  public static SupportLinkProvider_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new SupportLinkProvider_Factory(resourceProvider);
  }

  /**
   * Constructs the provider directly from an existing ResourceProvider, with no injection step.
   */
  public static SupportLinkProvider newInstance(ResourceProvider resourceProvider) {
    return new SupportLinkProvider(resourceProvider);
  }
}
