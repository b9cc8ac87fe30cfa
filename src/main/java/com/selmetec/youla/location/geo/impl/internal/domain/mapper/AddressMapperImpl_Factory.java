/*
 * Produces AddressMapperImpl objects whose only dependency is a ResourceProvider, fetched from its
 * provider on each get() and passed through newInstance().
 */
package com.selmetec.youla.location.geo.impl.internal.domain.mapper;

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
public final class AddressMapperImpl_Factory implements Factory<AddressMapperImpl> {
  private final Provider<ResourceProvider> resourceProvider;

  private AddressMapperImpl_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AddressMapperImpl get() {
    // The resource provider is resolved anew on every call. Whether mappers share one
    // ResourceProvider depends on what that provider returns, not on this factory.
    return newInstance(resourceProvider.get());
  }

  public static AddressMapperImpl_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new AddressMapperImpl_Factory(resourceProvider);
  }

  public static AddressMapperImpl newInstance(ResourceProvider resourceProvider) {
    return new AddressMapperImpl(resourceProvider);
  }
}
