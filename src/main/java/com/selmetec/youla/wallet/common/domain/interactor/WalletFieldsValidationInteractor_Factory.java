/*
 * Builds WalletFieldsValidationInteractor objects from two providers, one for a
 * WalletFieldValidator and one for a ResourceProvider. create() stores the providers. Each get()
 * asks both providers for a value and passes the pair to newInstance(), which calls the
 * constructor. No built instance is kept, so every get() yields a new interactor.
 */
package com.selmetec.youla.wallet.common.domain.interactor;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.wallet.common.utils.WalletFieldValidator;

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
public final class WalletFieldsValidationInteractor_Factory implements Factory<WalletFieldsValidationInteractor> {
  private final Provider<WalletFieldValidator> validatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private WalletFieldsValidationInteractor_Factory(
      Provider<WalletFieldValidator> validatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.validatorProvider = validatorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletFieldsValidationInteractor get() {
    // Java evaluates arguments left to right, so the validator provider is queried before the
    // resource provider on every call.
    return newInstance(validatorProvider.get(), resourceProvider.get());
  }

  public static WalletFieldsValidationInteractor_Factory create(
      Provider<WalletFieldValidator> validatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new WalletFieldsValidationInteractor_Factory(validatorProvider, resourceProvider);
  }

  public static WalletFieldsValidationInteractor newInstance(WalletFieldValidator validator,
      ResourceProvider resourceProvider) {
    return new WalletFieldsValidationInteractor(validator, resourceProvider);
  }
}
