/*
 * Builds SupportLinkProviderImpl from a ResourceProvider. create() stores the provider, and each
 * get() resolves it, so every call returns a new link provider; no scope or qualifier is recorded.
 */
package com.selmetec.youla.support.impl.internal.domain;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportLinkProviderImpl_Factory implements Factory<SupportLinkProviderImpl> {
  private final Provider<ResourceProvider> resourceProvider;

  private SupportLinkProviderImpl_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SupportLinkProviderImpl get() {
    return newInstance(resourceProvider.get());
  }

  public static SupportLinkProviderImpl_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new SupportLinkProviderImpl_Factory(resourceProvider);
  }

  /**
   * Plain constructor call for use with an already resolved ResourceProvider.
   */
  public static SupportLinkProviderImpl newInstance(ResourceProvider resourceProvider) {
    return new SupportLinkProviderImpl(resourceProvider);
  }
}
