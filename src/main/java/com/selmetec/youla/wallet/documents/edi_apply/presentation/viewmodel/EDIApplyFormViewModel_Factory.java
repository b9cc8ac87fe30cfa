/*
 * Produces EDIApplyFormViewModel objects from four dependencies: a SchedulersFactory, a
 * WalletDocumentsInteractor, a WalletFieldsValidationInteractor and a YAdapterItemFactory. create
 * captures one provider for each. get resolves all four and passes them to newInstance, which
 * forwards them by position to the view model constructor. Nothing is cached, so each get returns
 * a new view model.
 */
package com.selmetec.youla.wallet.documents.edi_apply.presentation.viewmodel;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.wallet.common.domain.interactor.WalletFieldsValidationInteractor;
import com.selmetec.youla.wallet.documents.domain.interactor.WalletDocumentsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EDIApplyFormViewModel_Factory implements Factory<EDIApplyFormViewModel> {
  /**
   * Each field holds a provider rather than a value, so the dependencies are only requested when
   * get runs.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletDocumentsInteractor> documentsInteractorProvider;

  private final Provider<WalletFieldsValidationInteractor> fieldsValidationInteractorProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private EDIApplyFormViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsInteractor> documentsInteractorProvider,
      Provider<WalletFieldsValidationInteractor> fieldsValidationInteractorProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.documentsInteractorProvider = documentsInteractorProvider;
    this.fieldsValidationInteractorProvider = fieldsValidationInteractorProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
  }

  @Override
  public EDIApplyFormViewModel get() {
    // The arguments go out in constructor order: schedulers, documents interactor, validation
    // interactor, adapter item factory. Their types all differ, so putting them in the wrong order
    // without changing the constructor would fail to compile.
    return newInstance(schedulersFactoryProvider.get(), documentsInteractorProvider.get(), fieldsValidationInteractorProvider.get(), adapterItemFactoryProvider.get());
  }

  public static EDIApplyFormViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsInteractor> documentsInteractorProvider,
      Provider<WalletFieldsValidationInteractor> fieldsValidationInteractorProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    return new EDIApplyFormViewModel_Factory(schedulersFactoryProvider, documentsInteractorProvider, fieldsValidationInteractorProvider, adapterItemFactoryProvider);
  }

  /**
   * Can be used without providers when all four dependencies are already at hand. It does no
   * checks and simply calls the constructor.
   */
  public static EDIApplyFormViewModel newInstance(SchedulersFactory schedulersFactory,
      WalletDocumentsInteractor documentsInteractor,
      WalletFieldsValidationInteractor fieldsValidationInteractor,
      YAdapterItemFactory adapterItemFactory) {
    return new EDIApplyFormViewModel(schedulersFactory, documentsInteractor, fieldsValidationInteractor, adapterItemFactory);
  }
}
