/*
 * Supplies WalletFieldValidator instances for Dagger, each built from a ResourceProvider and a
 * YPhoneValidator resolved when get() runs.
 */
package com.selmetec.youla.wallet.domain;

import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YPhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletFieldValidator_Factory implements Factory<WalletFieldValidator> {
  private final Provider<ResourceProvider> resourceProvider;

  // YPhoneValidator comes from the shared utils package; the requisites adapter item mapper
  // factory pulls in the same type.
  private final Provider<YPhoneValidator> phoneValidatorProvider;

  public WalletFieldValidator_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public WalletFieldValidator get() {
    // The ResourceProvider is resolved before the phone validator, matching the constructor; each
    // call constructs a separate validator instance.
    return newInstance(resourceProvider.get(), phoneValidatorProvider.get());
  }

  public static WalletFieldValidator_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new WalletFieldValidator_Factory(resourceProvider, phoneValidatorProvider);
  }

  // Builds a validator from instances already in hand, bypassing the providers.
  public static WalletFieldValidator newInstance(ResourceProvider resourceProvider,
      YPhoneValidator phoneValidator) {
    return new WalletFieldValidator(resourceProvider, phoneValidator);
  }
}
