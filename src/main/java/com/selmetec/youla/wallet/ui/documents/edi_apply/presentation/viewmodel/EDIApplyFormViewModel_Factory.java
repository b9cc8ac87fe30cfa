/*
 * Constructs EDIApplyFormViewModel objects from three held providers: a schedulers factory, the
 * wallet documents interactor and the field validation interactor. get() resolves all three and
 * passes them to newInstance, which calls the view model's constructor. create() only wraps the
 * providers and resolves nothing.
 */
package com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.viewmodel;

import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.domain.WalletDocumentsInteractor;
import com.selmetec.youla.wallet.domain.WalletFieldsValidationInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EDIApplyFormViewModel_Factory implements Factory<EDIApplyFormViewModel> {
  // The provider fields are stored as given and read only inside get().
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider;

  private final Provider<WalletFieldsValidationInteractor> walletFieldsValidationInteractorProvider;

  public EDIApplyFormViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider,
      Provider<WalletFieldsValidationInteractor> walletFieldsValidationInteractorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.walletDocumentsInteractorProvider = walletDocumentsInteractorProvider;
    this.walletFieldsValidationInteractorProvider = walletFieldsValidationInteractorProvider;
  }

  // Each call resolves the providers again and returns a new view model; keeping a single instance
  // per screen is up to whoever calls get().
  @Override
  public EDIApplyFormViewModel get() {
    return newInstance(schedulersFactoryProvider.get(), walletDocumentsInteractorProvider.get(), walletFieldsValidationInteractorProvider.get());
  }

  public static EDIApplyFormViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider,
      Provider<WalletFieldsValidationInteractor> walletFieldsValidationInteractorProvider) {
    return new EDIApplyFormViewModel_Factory(schedulersFactoryProvider, walletDocumentsInteractorProvider, walletFieldsValidationInteractorProvider);
  }

  // Lets callers that already hold the three dependencies build the view model directly, without
  // providers; the arguments pass through in the constructor's order.
  public static EDIApplyFormViewModel newInstance(SchedulersFactory schedulersFactory,
      WalletDocumentsInteractor walletDocumentsInteractor,
      WalletFieldsValidationInteractor walletFieldsValidationInteractor) {
    return new EDIApplyFormViewModel(schedulersFactory, walletDocumentsInteractor, walletFieldsValidationInteractor);
  }
}
