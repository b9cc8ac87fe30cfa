/*
 * Builds WalletDocumentsViewModel objects from six dependency providers, so a Dagger component can
 * create the view model on demand. A component calls create once with the providers. Each later
 * get call pulls one value from every provider and hands them to newInstance, which calls the view
 * model constructor with the same six arguments in the same order. The providers sit in final
 * fields and are only read, never replaced, so one factory can serve any number of get calls.
 */
package com.selmetec.youla.wallet.documents.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager;
import com.selmetec.youla.wallet.documents.domain.interactor.WalletDocumentsInteractor;
import com.selmetec.youla.wallet.documents.domain.interactor.WalletDocumentsLoadingInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletDocumentsViewModel_Factory implements Factory<WalletDocumentsViewModel> {
  /**
   * The six provider fields follow the view model constructor's parameter order. None is resolved
   * until get runs, so creating the factory fetches no wallet dependency.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider;

  private final Provider<WalletDownloadManager> walletDownloadManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<WalletDocumentsLoadingInteractor> walletDocumentsLoadingInteractorProvider;

  private WalletDocumentsViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider,
      Provider<WalletDownloadManager> walletDownloadManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WalletDocumentsLoadingInteractor> walletDocumentsLoadingInteractorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.walletDocumentsInteractorProvider = walletDocumentsInteractorProvider;
    this.walletDownloadManagerProvider = walletDownloadManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.walletDocumentsLoadingInteractorProvider = walletDocumentsLoadingInteractorProvider;
  }

  @Override
  public WalletDocumentsViewModel get() {
    // Each get resolves all six providers again, left to right, and newInstance always uses new,
    // so every call returns a distinct view model. Whether two view models share an interactor or
    // download manager depends on how those providers are bound, not on this factory.
    return newInstance(schedulersFactoryProvider.get(), walletDocumentsInteractorProvider.get(), walletDownloadManagerProvider.get(), resourceProviderProvider.get(), permissionsManagerProvider.get(), walletDocumentsLoadingInteractorProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to obtain a factory. It
   * stores the providers as given, with no null checks.
   */
  public static WalletDocumentsViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider,
      Provider<WalletDownloadManager> walletDownloadManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WalletDocumentsLoadingInteractor> walletDocumentsLoadingInteractorProvider) {
    return new WalletDocumentsViewModel_Factory(schedulersFactoryProvider, walletDocumentsInteractorProvider, walletDownloadManagerProvider, resourceProviderProvider, permissionsManagerProvider, walletDocumentsLoadingInteractorProvider);
  }

  /**
   * Callers that already hold the six values can call this and skip the providers. Because get
   * delegates here too, both paths build the view model the same way.
   */
  public static WalletDocumentsViewModel newInstance(SchedulersFactory schedulersFactory,
      WalletDocumentsInteractor walletDocumentsInteractor,
      WalletDownloadManager walletDownloadManager, ResourceProvider resourceProvider,
      PermissionsManager permissionsManager,
      WalletDocumentsLoadingInteractor walletDocumentsLoadingInteractor) {
    return new WalletDocumentsViewModel(schedulersFactory, walletDocumentsInteractor, walletDownloadManager, resourceProvider, permissionsManager, walletDocumentsLoadingInteractor);
  }
}
