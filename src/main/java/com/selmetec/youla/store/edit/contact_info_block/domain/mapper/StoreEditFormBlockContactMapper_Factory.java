/*
 * Builds StoreEditFormBlockContactMapper objects from three held providers: a phone validator, a
 * resource provider and a form-field-to-adapter-item mapper. create stores the providers, and get
 * reads each one once per call and hands the three values to newInstance, which runs the mapper's
 * constructor. Nothing is cached, so each get call yields a separate mapper object.
 */
package com.selmetec.youla.store.edit.contact_info_block.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.store.common.presentation.mapper.StoreEditFormFieldToAdapterItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEditFormBlockContactMapper_Factory implements Factory<StoreEditFormBlockContactMapper> {
  /**
   * Providers are kept instead of values, so dependencies are resolved only when get runs, not
   * when the factory is created.
   */
  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<StoreEditFormFieldToAdapterItemMapper> formFieldToAdapterItemMapperProvider;

  /**
   * Private, so create is the only way for outside code to obtain a factory.
   */
  private StoreEditFormBlockContactMapper_Factory(
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreEditFormFieldToAdapterItemMapper> formFieldToAdapterItemMapperProvider) {
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.formFieldToAdapterItemMapperProvider = formFieldToAdapterItemMapperProvider;
  }

  @Override
  public StoreEditFormBlockContactMapper get() {
    // Java evaluates the arguments left to right, so the providers are asked in the constructor's
    // parameter order, each once per call; their results go straight to newInstance with no
    // checks.
    return newInstance(phoneValidatorProvider.get(), resourceProviderProvider.get(), formFieldToAdapterItemMapperProvider.get());
  }

  public static StoreEditFormBlockContactMapper_Factory create(
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreEditFormFieldToAdapterItemMapper> formFieldToAdapterItemMapperProvider) {
    return new StoreEditFormBlockContactMapper_Factory(phoneValidatorProvider, resourceProviderProvider, formFieldToAdapterItemMapperProvider);
  }

  /**
   * Takes values that are already resolved, so code holding them can build the mapper without
   * providers; it does nothing beyond the constructor call.
   */
  public static StoreEditFormBlockContactMapper newInstance(YPhoneValidator phoneValidator,
      ResourceProvider resourceProvider,
      StoreEditFormFieldToAdapterItemMapper formFieldToAdapterItemMapper) {
    return new StoreEditFormBlockContactMapper(phoneValidator, resourceProvider, formFieldToAdapterItemMapper);
  }
}
