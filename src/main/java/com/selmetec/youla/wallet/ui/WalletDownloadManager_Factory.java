/*
 * Builds WalletDownloadManager instances for the dependency graph. get() resolves the activity,
 * web parameters provider and resource provider from the stored providers and passes them, in that
 * order, to newInstance, which calls the constructor. Each get() call therefore constructs a new
 * manager.
 */
package com.selmetec.youla.wallet.ui;

import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletDownloadManager_Factory implements Factory<WalletDownloadManager> {
  private final Provider<WalletActivity> activityProvider;

  private final Provider<WebParamsProvider> webParamsProviderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public WalletDownloadManager_Factory(Provider<WalletActivity> activityProvider,
      Provider<WebParamsProvider> webParamsProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.activityProvider = activityProvider;
    this.webParamsProviderProvider = webParamsProviderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public WalletDownloadManager get() {
    // The providers are queried here rather than in the constructor, so creating the factory
    // resolves nothing until a manager is requested.
    return newInstance(activityProvider.get(), webParamsProviderProvider.get(), resourceProviderProvider.get());
  }

  public static WalletDownloadManager_Factory create(Provider<WalletActivity> activityProvider,
      Provider<WebParamsProvider> webParamsProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new WalletDownloadManager_Factory(activityProvider, webParamsProviderProvider, resourceProviderProvider);
  }

  // Takes already-resolved values, so a caller can construct a manager without going through any
  // provider. The arguments must follow the constructor's order: activity, web parameters, then
  // resources.
  public static WalletDownloadManager newInstance(WalletActivity activity,
      WebParamsProvider webParamsProvider, ResourceProvider resourceProvider) {
    return new WalletDownloadManager(activity, webParamsProvider, resourceProvider);
  }
}
