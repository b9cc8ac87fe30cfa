/*
 * Dagger factory for VasDiscountSwitchMapper, whose one dependency, a ResourceProvider, comes from
 * the provider stored by create. get resolves it and calls newInstance, so each call gives a new
 * mapper.
 */
package com.selmetec.youla.domain.mappers;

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
public final class VasDiscountSwitchMapper_Factory implements Factory<VasDiscountSwitchMapper> {
  // Held for the factory's lifetime and read only inside get, never in the constructor.
  private final Provider<ResourceProvider> resourceProvider;

  private VasDiscountSwitchMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public VasDiscountSwitchMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static VasDiscountSwitchMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new VasDiscountSwitchMapper_Factory(resourceProvider);
  }

  // Plain constructor call with no provider lookup.
  public static VasDiscountSwitchMapper newInstance(ResourceProvider resourceProvider) {
    return new VasDiscountSwitchMapper(resourceProvider);
  }
}
