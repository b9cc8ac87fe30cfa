/*
 * Provides WalletDocumentsLoadingInteractor objects assembled from a WalletActiveRepository, a
 * SchedulersFactory and a WalletDocumentsDataToAdapterItemsMapper. create() saves the three
 * providers, and each get() reads each of them once, in that order, and passes the results to
 * newInstance(). No instance is cached and the scope metadata is empty, so every get() returns a
 * new interactor.
 */
package com.selmetec.youla.wallet.documents.domain.interactor;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.common.data.repository.WalletActiveRepository;
import com.selmetec.youla.wallet.documents.domain.mapper.WalletDocumentsDataToAdapterItemsMapper;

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
public final class WalletDocumentsLoadingInteractor_Factory implements Factory<WalletDocumentsLoadingInteractor> {
  private final Provider<WalletActiveRepository> repositoryProvider;

  // The SchedulersFactory is injected rather than fixed here, so whoever calls create() decides
  // which schedulers the interactor receives.
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletDocumentsDataToAdapterItemsMapper> mapperProvider;

  private WalletDocumentsLoadingInteractor_Factory(
      Provider<WalletActiveRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsDataToAdapterItemsMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public WalletDocumentsLoadingInteractor get() {
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get(), mapperProvider.get());
  }

  public static WalletDocumentsLoadingInteractor_Factory create(
      Provider<WalletActiveRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsDataToAdapterItemsMapper> mapperProvider) {
    return new WalletDocumentsLoadingInteractor_Factory(repositoryProvider, schedulersFactoryProvider, mapperProvider);
  }

  // Arguments must follow the constructor's order of repository, schedulers, mapper. The three
  // types differ, so putting them in the wrong order is a compile error.
  public static WalletDocumentsLoadingInteractor newInstance(WalletActiveRepository repository,
      SchedulersFactory schedulersFactory, WalletDocumentsDataToAdapterItemsMapper mapper) {
    return new WalletDocumentsLoadingInteractor(repository, schedulersFactory, mapper);
  }
}
