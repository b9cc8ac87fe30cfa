/*
 * Produces WalletDownloadManager objects from a WalletActivity, a WebParamsProvider and a
 * ResourceProvider, each supplied by a provider that create() keeps. Every get() reads one value
 * from each provider in that order and builds a new manager through newInstance(). The manager
 * receives whatever activity object the activity provider returns at that moment.
 */
package com.selmetec.youla.wallet.common.utils;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.wallet.common.activity.WalletActivity;
import com.selmetec.youla.webview.domain.WebParamsProvider;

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
public final class WalletDownloadManager_Factory implements Factory<WalletDownloadManager> {
  // The activity comes through a provider rather than a stored reference, so it is resolved only
  // when get() runs, not when the factory is created.
  private final Provider<WalletActivity> activityProvider;

  private final Provider<WebParamsProvider> webParamsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private WalletDownloadManager_Factory(Provider<WalletActivity> activityProvider,
      Provider<WebParamsProvider> webParamsProvider, Provider<ResourceProvider> resourceProvider) {
    this.activityProvider = activityProvider;
    this.webParamsProvider = webParamsProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletDownloadManager get() {
    return newInstance(activityProvider.get(), webParamsProvider.get(), resourceProvider.get());
  }

  public static WalletDownloadManager_Factory create(Provider<WalletActivity> activityProvider,
      Provider<WebParamsProvider> webParamsProvider, Provider<ResourceProvider> resourceProvider) {
    return new WalletDownloadManager_Factory(activityProvider, webParamsProvider, resourceProvider);
  }

  public static WalletDownloadManager newInstance(WalletActivity activity,
      WebParamsProvider webParamsProvider, ResourceProvider resourceProvider) {
    return new WalletDownloadManager(activity, webParamsProvider, resourceProvider);
  }
}
