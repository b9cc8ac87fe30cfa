/*
 * Builds WalletBalanceViewModel objects for Dagger. create captures seven providers. Each get call
 * asks every provider for one value and passes the values to newInstance, which calls the view
 * model constructor. Nothing is cached here, so every get produces a new view model; whether the
 * dependencies inside it are shared depends on how their providers are bound.
 */
package com.selmetec.youla.wallet.balance.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import com.selmetec.youla.wallet.balance.domain.interactor.WalletTransactionsInteractor;
import com.selmetec.youla.wallet.balance.domain.interactor.WalletTransactionsLoadingInteractor;
import com.selmetec.youla.wallet.balance.operations.domain.mapper.WalletOperationsFilterAdapterItemMapper;
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletBalanceViewModel_Factory implements Factory<WalletBalanceViewModel> {
  private final Provider<WalletTransactionsInteractor> transactionsInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  // Holds a Provider of ResourceProvider; get below calls its get to obtain the ResourceProvider
  // itself.
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<WalletOperationsFilterAdapterItemMapper> itemMapperProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  // Supplies the download manager that the view model receives as its sixth constructor argument.
  private final Provider<WalletDownloadManager> downloadManagerProvider;

  private final Provider<WalletTransactionsLoadingInteractor> loadingInteractorProvider;

  // Private, so instances come only through create; the providers are stored unchanged and are not
  // called here.
  private WalletBalanceViewModel_Factory(
      Provider<WalletTransactionsInteractor> transactionsInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletOperationsFilterAdapterItemMapper> itemMapperProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WalletDownloadManager> downloadManagerProvider,
      Provider<WalletTransactionsLoadingInteractor> loadingInteractorProvider) {
    this.transactionsInteractorProvider = transactionsInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.itemMapperProvider = itemMapperProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.loadingInteractorProvider = loadingInteractorProvider;
  }

  // The provider calls run left to right in argument order, from the transactions interactor to
  // the loading interactor; if one throws, no view model is built and the later providers are
  // never called.
  @Override
  public WalletBalanceViewModel get() {
    return newInstance(transactionsInteractorProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get(), itemMapperProvider.get(), permissionsManagerProvider.get(), downloadManagerProvider.get(), loadingInteractorProvider.get());
  }

  // Returns a new factory on each call, since it holds the given providers, whereas the mapper's
  // factory shares one instance.
  public static WalletBalanceViewModel_Factory create(
      Provider<WalletTransactionsInteractor> transactionsInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<WalletOperationsFilterAdapterItemMapper> itemMapperProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WalletDownloadManager> downloadManagerProvider,
      Provider<WalletTransactionsLoadingInteractor> loadingInteractorProvider) {
    return new WalletBalanceViewModel_Factory(transactionsInteractorProvider, schedulersFactoryProvider, resourceProvider, itemMapperProvider, permissionsManagerProvider, downloadManagerProvider, loadingInteractorProvider);
  }

  // Lets callers build the view model from ready values without providers; the argument order must
  // match the WalletBalanceViewModel constructor, which takes the same seven values in this order.
  public static WalletBalanceViewModel newInstance(
      WalletTransactionsInteractor transactionsInteractor, SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider, WalletOperationsFilterAdapterItemMapper itemMapper,
      PermissionsManager permissionsManager, WalletDownloadManager downloadManager,
      WalletTransactionsLoadingInteractor loadingInteractor) {
    return new WalletBalanceViewModel(transactionsInteractor, schedulersFactory, resourceProvider, itemMapper, permissionsManager, downloadManager, loadingInteractor);
  }
}
