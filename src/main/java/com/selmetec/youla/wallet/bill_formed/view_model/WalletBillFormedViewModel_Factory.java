/*
 * Builds WalletBillFormedViewModel objects for dependency injection. create only stores the three
 * providers. Each get call then pulls one value from each provider and passes them to newInstance,
 * which calls the view model constructor. The provider fields are final and set once, so one
 * factory can serve any number of get calls.
 */
package com.selmetec.youla.wallet.bill_formed.view_model;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager;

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
public final class WalletBillFormedViewModel_Factory implements Factory<WalletBillFormedViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PermissionsManager> permissionsManager;

  private final Provider<WalletDownloadManager> downloadManager;

  private WalletBillFormedViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<PermissionsManager> permissionsManager,
      Provider<WalletDownloadManager> downloadManager) {
    this.resourceProvider = resourceProvider;
    this.permissionsManager = permissionsManager;
    this.downloadManager = downloadManager;
  }

  @Override
  public WalletBillFormedViewModel get() {
    // The three dependencies are fetched when get runs, not when the factory is created, and they
    // go in constructor order: resources, permissions manager, download manager.
    return newInstance(resourceProvider.get(), permissionsManager.get(), downloadManager.get());
  }

  public static WalletBillFormedViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<PermissionsManager> permissionsManager,
      Provider<WalletDownloadManager> downloadManager) {
    return new WalletBillFormedViewModel_Factory(resourceProvider, permissionsManager, downloadManager);
  }

  // Static, so a caller that already holds the three dependencies can build the view model without
  // any providers.
  public static WalletBillFormedViewModel newInstance(ResourceProvider resourceProvider,
      PermissionsManager permissionsManager, WalletDownloadManager downloadManager) {
    return new WalletBillFormedViewModel(resourceProvider, permissionsManager, downloadManager);
  }
}
