/*
 * Creates WalletFieldValidator objects from a ResourceProvider and a YPhoneValidator, both read
 * through providers that create() stores. Each get() pulls a fresh pair and passes it to
 * newInstance(), which returns a validator the factory does not keep.
 */
package com.selmetec.youla.wallet.common.utils;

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
public final class WalletFieldValidator_Factory implements Factory<WalletFieldValidator> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private WalletFieldValidator_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public WalletFieldValidator get() {
    // The resource provider is queried before the phone validator provider, matching the
    // constructor's parameter order.
    return newInstance(resourceProvider.get(), phoneValidatorProvider.get());
  }

  public static WalletFieldValidator_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new WalletFieldValidator_Factory(resourceProvider, phoneValidatorProvider);
  }

  // Builds a validator directly from objects already at hand, with no provider involved.
  public static WalletFieldValidator newInstance(ResourceProvider resourceProvider,
      YPhoneValidator phoneValidator) {
    return new WalletFieldValidator(resourceProvider, phoneValidator);
  }
}
