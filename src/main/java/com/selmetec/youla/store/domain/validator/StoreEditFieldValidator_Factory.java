/*
 * Creates StoreEditFieldValidator objects from a resource provider and a phone validator, each
 * taken from its own Provider when get() runs. create() only stores the two providers. get()
 * resolves both and delegates to newInstance(), which is a plain constructor call.
 */
package com.selmetec.youla.store.domain.validator;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreEditFieldValidator_Factory implements Factory<StoreEditFieldValidator> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private StoreEditFieldValidator_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public StoreEditFieldValidator get() {
    // Both providers are asked on every call, so whether the validator shares its resource and
    // phone helpers with other objects depends on how those providers were bound.
    return newInstance(resourceProviderProvider.get(), phoneValidatorProvider.get());
  }

  public static StoreEditFieldValidator_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new StoreEditFieldValidator_Factory(resourceProviderProvider, phoneValidatorProvider);
  }

  public static StoreEditFieldValidator newInstance(ResourceProvider resourceProvider,
      YPhoneValidator phoneValidator) {
    return new StoreEditFieldValidator(resourceProvider, phoneValidator);
  }
}
