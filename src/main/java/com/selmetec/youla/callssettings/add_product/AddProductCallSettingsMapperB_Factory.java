/*
 * Produces AddProductCallSettingsMapperB, which needs only a ResourceProvider. get resolves it
 * from the stored Provider and newInstance passes it to the constructor, so each call gives a new
 * mapper.
 */
package com.selmetec.youla.callssettings.add_product;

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
    "rawtypes"
})
public final class AddProductCallSettingsMapperB_Factory implements Factory<AddProductCallSettingsMapperB> {
  // Kept as a Provider so the ResourceProvider is looked up each time get runs, not once when the
  // factory is created.
  private final Provider<ResourceProvider> resourceProvider;

  public AddProductCallSettingsMapperB_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AddProductCallSettingsMapperB get() {
    return newInstance(resourceProvider.get());
  }

  public static AddProductCallSettingsMapperB_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new AddProductCallSettingsMapperB_Factory(resourceProvider);
  }

  // Lets a caller build the mapper without Dagger by passing a ResourceProvider directly.
  public static AddProductCallSettingsMapperB newInstance(ResourceProvider resourceProvider) {
    return new AddProductCallSettingsMapperB(resourceProvider);
  }
}
