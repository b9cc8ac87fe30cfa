/*
 * Supplies AddProductCallSettingsMapperB objects. create() wraps a single ResourceProvider
 * provider, and each get() resolves it and hands the result to newInstance, which calls the
 * mapper's one-argument constructor.
 */
package com.selmetec.youla.features.callssettings.presentation.add_product;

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
public final class AddProductCallSettingsMapperB_Factory implements Factory<AddProductCallSettingsMapperB> {
  private final Provider<ResourceProvider> resourceProvider;

  private AddProductCallSettingsMapperB_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AddProductCallSettingsMapperB get() {
    // The provider is queried on every call and a new mapper is built each time, so the factory
    // itself keeps no mapper between calls.
    return newInstance(resourceProvider.get());
  }

  public static AddProductCallSettingsMapperB_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new AddProductCallSettingsMapperB_Factory(resourceProvider);
  }

  public static AddProductCallSettingsMapperB newInstance(ResourceProvider resourceProvider) {
    return new AddProductCallSettingsMapperB(resourceProvider);
  }
}
