/*
 * Builds YItemValidator instances from a ResourceProvider and a YPhoneValidator. create stores the
 * two providers, get resolves both on each call, and newInstance passes them to the constructor in
 * that order.
 */
package com.selmetec.youla.delivery.impl.internal.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;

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
public final class YItemValidator_Factory implements Factory<YItemValidator> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private YItemValidator_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public YItemValidator get() {
    // Both providers are queried on every call, so each validator gets whatever instances those
    // providers return at that moment. This factory keeps no validator between calls.
    return newInstance(resourceProvider.get(), phoneValidatorProvider.get());
  }

  public static YItemValidator_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new YItemValidator_Factory(resourceProvider, phoneValidatorProvider);
  }

  // Can be called directly with ready-made values, bypassing the providers entirely.
  public static YItemValidator newInstance(ResourceProvider resourceProvider,
      YPhoneValidator phoneValidator) {
    return new YItemValidator(resourceProvider, phoneValidator);
  }
}
