/*
 * Builds WalletViewModel objects for Dagger from a schedulers factory, the wallet interactor, a
 * permissions manager, a download manager and a resource provider. The constructor and create only
 * keep the five providers, and nothing is resolved until get runs. get then reads each provider in
 * the order of newInstance's parameters and passes the results to the view model constructor.
 */
package com.selmetec.youla.wallet;

import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.permission.PermissionsManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.domain.WalletInteractor;
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletInteractor> interactorProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<WalletDownloadManager> downloadManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * A null provider is not rejected here; it fails only when get calls it.
   */
  public WalletViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletInteractor> interactorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WalletDownloadManager> downloadManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public WalletViewModel get() {
    // Every get returns a new view model and calls each provider again. Scoped providers therefore
    // give shared instances, while unscoped ones give new instances.
    return newInstance(schedulersFactoryProvider.get(), interactorProvider.get(), permissionsManagerProvider.get(), downloadManagerProvider.get(), resourceProviderProvider.get());
  }

  public static WalletViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletInteractor> interactorProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WalletDownloadManager> downloadManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new WalletViewModel_Factory(schedulersFactoryProvider, interactorProvider, permissionsManagerProvider, downloadManagerProvider, resourceProviderProvider);
  }

  /**
   * Accepts resolved dependencies directly, so a caller that already holds them can build the view
   * model without providers. The argument order matches the constructor call below.
   */
  public static WalletViewModel newInstance(SchedulersFactory schedulersFactory,
      WalletInteractor interactor, PermissionsManager permissionsManager,
      WalletDownloadManager downloadManager, ResourceProvider resourceProvider) {
    return new WalletViewModel(schedulersFactory, interactor, permissionsManager, downloadManager, resourceProvider);
  }
}
