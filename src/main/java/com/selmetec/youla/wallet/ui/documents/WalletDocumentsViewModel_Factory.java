/*
 * Builds a WalletDocumentsViewModel from five providers: schedulers, documents interactor,
 * download manager, resource provider and permissions manager. get reads every provider at call
 * time and passes the values to newInstance, which calls the view model constructor, so every get
 * returns a new view model. create wraps the constructor, and newInstance lets callers that
 * already hold the five values build the view model directly.
 */
package com.selmetec.youla.wallet.ui.documents;

import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.permission.PermissionsManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.domain.WalletDocumentsInteractor;
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletDocumentsViewModel_Factory implements Factory<WalletDocumentsViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider;

  private final Provider<WalletDownloadManager> walletDownloadManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Only stores the providers; nothing is queried until get runs.
   */
  public WalletDocumentsViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider,
      Provider<WalletDownloadManager> walletDownloadManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.walletDocumentsInteractorProvider = walletDocumentsInteractorProvider;
    this.walletDownloadManagerProvider = walletDownloadManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * All five providers are queried on each get, even if a view model was built earlier. A throwing
   * provider stops the call before the constructor runs.
   */
  @Override
  public WalletDocumentsViewModel get() {
    return newInstance(schedulersFactoryProvider.get(), walletDocumentsInteractorProvider.get(), walletDownloadManagerProvider.get(), resourceProviderProvider.get(), permissionsManagerProvider.get());
  }

  public static WalletDocumentsViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletDocumentsInteractor> walletDocumentsInteractorProvider,
      Provider<WalletDownloadManager> walletDownloadManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new WalletDocumentsViewModel_Factory(schedulersFactoryProvider, walletDocumentsInteractorProvider, walletDownloadManagerProvider, resourceProviderProvider, permissionsManagerProvider);
  }

  /**
   * Arguments go to the constructor in the order declared here. The five types differ, so a
   * reordering fails to compile rather than passing wrong values.
   */
  public static WalletDocumentsViewModel newInstance(SchedulersFactory schedulersFactory,
      WalletDocumentsInteractor walletDocumentsInteractor,
      WalletDownloadManager walletDownloadManager, ResourceProvider resourceProvider,
      PermissionsManager permissionsManager) {
    return new WalletDocumentsViewModel(schedulersFactory, walletDocumentsInteractor, walletDownloadManager, resourceProvider, permissionsManager);
  }
}
