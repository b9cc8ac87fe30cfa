/*
 * Builds WalletBillFormedViewModel from a resource provider, a permissions manager and a download
 * manager. get reads the three providers in constructor order and passes the values to
 * newInstance, which calls the view model's constructor. Nothing is cached, so each get yields a
 * new view model. create is a static wrapper around the constructor.
 */
package com.selmetec.youla.wallet.ui.balance;

import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.permission.PermissionsManager;
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WalletBillFormedViewModel_Factory implements Factory<WalletBillFormedViewModel> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<WalletDownloadManager> downloadManagerProvider;

  public WalletBillFormedViewModel_Factory(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WalletDownloadManager> downloadManagerProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Asks all three providers on every call; the view model is constructed only if none of them
   * throws.
   */
  @Override
  public WalletBillFormedViewModel get() {
    return newInstance(resourceProviderProvider.get(), permissionsManagerProvider.get(), downloadManagerProvider.get());
  }

  public static WalletBillFormedViewModel_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WalletDownloadManager> downloadManagerProvider) {
    return new WalletBillFormedViewModel_Factory(resourceProviderProvider, permissionsManagerProvider, downloadManagerProvider);
  }

  /**
   * Static so the view model can be built from concrete dependencies without providers. The
   * parameter order must match the view model's constructor.
   */
  public static WalletBillFormedViewModel newInstance(ResourceProvider resourceProvider,
      PermissionsManager permissionsManager, WalletDownloadManager downloadManager) {
    return new WalletBillFormedViewModel(resourceProvider, permissionsManager, downloadManager);
  }
}
