/*
 * Builds WalletRequisitesResponseMapper objects for Dagger, handing each one a
 * WalletFieldsValidationInteractor obtained from a provider when the request is made.
 */
package com.selmetec.youla.wallet.requisites.data.mapper;

import com.selmetec.youla.wallet.common.domain.interactor.WalletFieldsValidationInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WalletRequisitesResponseMapper_Factory implements Factory<WalletRequisitesResponseMapper> {
  private final Provider<WalletFieldsValidationInteractor> walletFieldsValidationInteractorProvider;

  private WalletRequisitesResponseMapper_Factory(
      Provider<WalletFieldsValidationInteractor> walletFieldsValidationInteractorProvider) {
    this.walletFieldsValidationInteractorProvider = walletFieldsValidationInteractorProvider;
  }

  @Override
  public WalletRequisitesResponseMapper get() {
    // The provider is asked again on each get(), so two mappers get the same interactor only if
    // that binding returns a shared object.
    return newInstance(walletFieldsValidationInteractorProvider.get());
  }

  public static WalletRequisitesResponseMapper_Factory create(
      Provider<WalletFieldsValidationInteractor> walletFieldsValidationInteractorProvider) {
    return new WalletRequisitesResponseMapper_Factory(walletFieldsValidationInteractorProvider);
  }

  /**
   * Callers that already hold an interactor can build the mapper here directly, without the
   * provider; get() also goes through this method.
   */
  public static WalletRequisitesResponseMapper newInstance(
      WalletFieldsValidationInteractor walletFieldsValidationInteractor) {
    return new WalletRequisitesResponseMapper(walletFieldsValidationInteractor);
  }
}
