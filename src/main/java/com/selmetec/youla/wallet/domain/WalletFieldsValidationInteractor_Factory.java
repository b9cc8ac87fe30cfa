/*
 * Supplies WalletFieldsValidationInteractor instances for Dagger, wrapping one
 * WalletFieldValidator obtained from its provider on each get().
 */
package com.selmetec.youla.wallet.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletFieldsValidationInteractor_Factory implements Factory<WalletFieldsValidationInteractor> {
  // Bound to the WalletFieldValidator type whose factory combines a ResourceProvider with a
  // YPhoneValidator, so this interactor's dependency graph reaches both through that binding.
  private final Provider<WalletFieldValidator> validatorProvider;

  public WalletFieldsValidationInteractor_Factory(Provider<WalletFieldValidator> validatorProvider) {
    this.validatorProvider = validatorProvider;
  }

  @Override
  public WalletFieldsValidationInteractor get() {
    return newInstance(validatorProvider.get());
  }

  public static WalletFieldsValidationInteractor_Factory create(
      Provider<WalletFieldValidator> validatorProvider) {
    return new WalletFieldsValidationInteractor_Factory(validatorProvider);
  }

  public static WalletFieldsValidationInteractor newInstance(WalletFieldValidator validator) {
    // Direct construction path from a resolved validator.
    return new WalletFieldsValidationInteractor(validator);
  }
}
