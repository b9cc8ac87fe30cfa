/*
 * Produces WalletRequisitesInteractor instances for Dagger from five collaborators: the requisites
 * and wallet repositories, the fields validation interactor, and the adapter-item and response
 * mappers. create() captures one provider per collaborator. get() resolves all of them on each
 * call and hands the results to newInstance, which calls the interactor's constructor. Nothing is
 * cached here, so each get() yields a new interactor.
 */
package com.selmetec.youla.wallet.requisites.domain.interactor;

import com.selmetec.youla.wallet.common.data.repository.WalletRepository;
import com.selmetec.youla.wallet.common.domain.interactor.WalletFieldsValidationInteractor;
import com.selmetec.youla.wallet.requisites.data.mapper.WalletRequisitesResponseMapper;
import com.selmetec.youla.wallet.requisites.data.repository.WalletRequisitesRepository;
import com.selmetec.youla.wallet.requisites.domain.mapper.WalletRequisitesAdapterItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WalletRequisitesInteractor_Factory implements Factory<WalletRequisitesInteractor> {
  /**
   * The fields hold the providers themselves rather than resolved objects, so collaborators are
   * looked up only when an interactor is requested.
   */
  private final Provider<WalletRequisitesRepository> requisitesRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  /**
   * The same validation interactor type also feeds WalletRequisitesResponseMapper_Factory. Whether
   * this interactor and the one inside the response mapper are a single object depends on how that
   * binding is scoped.
   */
  private final Provider<WalletFieldsValidationInteractor> fieldsValidationInteractorProvider;

  private final Provider<WalletRequisitesAdapterItemMapper> adapterItemMapperProvider;

  private final Provider<WalletRequisitesResponseMapper> responseMapperProvider;

  private WalletRequisitesInteractor_Factory(
      Provider<WalletRequisitesRepository> requisitesRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WalletFieldsValidationInteractor> fieldsValidationInteractorProvider,
      Provider<WalletRequisitesAdapterItemMapper> adapterItemMapperProvider,
      Provider<WalletRequisitesResponseMapper> responseMapperProvider) {
    this.requisitesRepositoryProvider = requisitesRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.fieldsValidationInteractorProvider = fieldsValidationInteractorProvider;
    this.adapterItemMapperProvider = adapterItemMapperProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public WalletRequisitesInteractor get() {
    // Providers are called left to right in field order. A failure in any of them stops
    // construction before the interactor exists, after the earlier lookups have already happened.
    return newInstance(requisitesRepositoryProvider.get(), walletRepositoryProvider.get(), fieldsValidationInteractorProvider.get(), adapterItemMapperProvider.get(), responseMapperProvider.get());
  }

  public static WalletRequisitesInteractor_Factory create(
      Provider<WalletRequisitesRepository> requisitesRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WalletFieldsValidationInteractor> fieldsValidationInteractorProvider,
      Provider<WalletRequisitesAdapterItemMapper> adapterItemMapperProvider,
      Provider<WalletRequisitesResponseMapper> responseMapperProvider) {
    return new WalletRequisitesInteractor_Factory(requisitesRepositoryProvider, walletRepositoryProvider, fieldsValidationInteractorProvider, adapterItemMapperProvider, responseMapperProvider);
  }

  /**
   * The parameter order must match both create() and get(). All five parameter types are distinct,
   * so swapping two arguments fails to compile rather than silently miswiring.
   */
  public static WalletRequisitesInteractor newInstance(
      WalletRequisitesRepository requisitesRepository, WalletRepository walletRepository,
      WalletFieldsValidationInteractor fieldsValidationInteractor,
      WalletRequisitesAdapterItemMapper adapterItemMapper,
      WalletRequisitesResponseMapper responseMapper) {
    return new WalletRequisitesInteractor(requisitesRepository, walletRepository, fieldsValidationInteractor, adapterItemMapper, responseMapper);
  }
}
