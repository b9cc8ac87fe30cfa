/*
 * Produces WalletPaperDocumentsByMailViewModel instances from four providers: schedulers,
 * documents interactor, field-validation interactor and adapter-item factory. get() resolves each
 * provider at call time and passes the values to newInstance, which calls the view-model
 * constructor. create and the constructor only store providers, so building this factory creates
 * no dependencies.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.viewmodel;

import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.common.domain.interactor.WalletFieldsValidationInteractor;
import com.selmetec.youla.wallet.documents.domain.interactor.WalletDocumentsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletPaperDocumentsByMailViewModel_Factory implements Factory<WalletPaperDocumentsByMailViewModel> {
  /**
   * Each provider is resolved inside get(), never at construction, so a provider that fails
   * surfaces when a view model is requested rather than when the factory is wired.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider;

  private final Provider<WalletFieldsValidationInteractor> walletFieldsValidationInteractorProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  public WalletPaperDocumentsByMailViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider,
      Provider<WalletFieldsValidationInteractor> walletFieldsValidationInteractorProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.walletDocumentsInteractorProvider = walletDocumentsInteractorProvider;
    this.walletFieldsValidationInteractorProvider = walletFieldsValidationInteractorProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
  }

  /**
   * Builds a new view model per call, resolving the four providers in constructor order. Instances
   * are shared only if a provider itself returns a shared object.
   */
  @Override
  public WalletPaperDocumentsByMailViewModel get() {
    return newInstance(schedulersFactoryProvider.get(), walletDocumentsInteractorProvider.get(), walletFieldsValidationInteractorProvider.get(), adapterItemFactoryProvider.get());
  }

  /**
   * Static form of the constructor that stores the providers without calling them.
   */
  public static WalletPaperDocumentsByMailViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider,
      Provider<WalletFieldsValidationInteractor> walletFieldsValidationInteractorProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    return new WalletPaperDocumentsByMailViewModel_Factory(schedulersFactoryProvider, walletDocumentsInteractorProvider, walletFieldsValidationInteractorProvider, adapterItemFactoryProvider);
  }

  /**
   * Shared by get() and by callers holding resolved objects, so both build the view model
   * identically. It adds no validation of its own.
   */
  public static WalletPaperDocumentsByMailViewModel newInstance(
      SchedulersFactory schedulersFactory, WalletDocumentsInteractor walletDocumentsInteractor,
      WalletFieldsValidationInteractor walletFieldsValidationInteractor,
      YAdapterItemFactory adapterItemFactory) {
    return new WalletPaperDocumentsByMailViewModel(schedulersFactory, walletDocumentsInteractor, walletFieldsValidationInteractor, adapterItemFactory);
  }
}
