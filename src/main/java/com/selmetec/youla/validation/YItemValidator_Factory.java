/*
 * Dagger factory that creates YItemValidator from a ResourceProvider and a YPhoneValidator, which
 * it obtains through two providers.
 */
package com.selmetec.youla.validation;

import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YPhoneValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YItemValidator_Factory implements Factory<YItemValidator> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  public YItemValidator_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public YItemValidator get() {
    // Resolves the resource provider, then the phone validator, and builds a new validator on
    // every call.
    return newInstance(resourceProvider.get(), phoneValidatorProvider.get());
  }

  public static YItemValidator_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    // Wraps the two providers in a new factory, keeping the same argument order as the
    // constructor.
    return new YItemValidator_Factory(resourceProvider, phoneValidatorProvider);
  }

  public static YItemValidator newInstance(ResourceProvider resourceProvider,
      YPhoneValidator phoneValidator) {
    // Constructs the validator directly when both dependencies are already at hand.
    return new YItemValidator(resourceProvider, phoneValidator);
  }
}
