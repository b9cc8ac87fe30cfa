/*
 * Supplies StoreEditFormBlockContactAddressMapper objects for the add-address screen from two
 * Providers: one for the mapper that turns form fields into adapter items, and one for resources.
 * create() keeps the providers. get() pulls one value from each and passes them, field mapper
 * first, to newInstance(), which calls the constructor.
 */
package com.selmetec.youla.store.edit.add_address.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.presentation.mapper.StoreEditFormFieldToAdapterItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreEditFormBlockContactAddressMapper_Factory implements Factory<StoreEditFormBlockContactAddressMapper> {
  private final Provider<StoreEditFormFieldToAdapterItemMapper> fieldToAdapterItemMapperProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * The providers are kept rather than called here, so creating the factory never builds the
   * field-to-adapter-item mapper or touches resources.
   */
  private StoreEditFormBlockContactAddressMapper_Factory(
      Provider<StoreEditFormFieldToAdapterItemMapper> fieldToAdapterItemMapperProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.fieldToAdapterItemMapperProvider = fieldToAdapterItemMapperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public StoreEditFormBlockContactAddressMapper get() {
    return newInstance(fieldToAdapterItemMapperProvider.get(), resourceProviderProvider.get());
  }

  public static StoreEditFormBlockContactAddressMapper_Factory create(
      Provider<StoreEditFormFieldToAdapterItemMapper> fieldToAdapterItemMapperProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new StoreEditFormBlockContactAddressMapper_Factory(fieldToAdapterItemMapperProvider, resourceProviderProvider);
  }

  /**
   * Returns a new mapper on every call and does no checks on its arguments; any null handling is
   * left to the constructor.
   */
  public static StoreEditFormBlockContactAddressMapper newInstance(
      StoreEditFormFieldToAdapterItemMapper fieldToAdapterItemMapper,
      ResourceProvider resourceProvider) {
    return new StoreEditFormBlockContactAddressMapper(fieldToAdapterItemMapper, resourceProvider);
  }
}
