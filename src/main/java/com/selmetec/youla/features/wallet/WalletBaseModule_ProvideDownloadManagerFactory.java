/*
 * Supplies the WalletQualifier-tagged WalletDownloadManager binding. get() pulls an activity, web
 * parameters and resources from their providers and passes them to the module's
 * provideDownloadManager, whose result is null-checked before it is returned. Nothing is cached
 * here, so each get() repeats the provider lookups and the module call.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.wallet.common.activity.WalletActivity;
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager;
import com.selmetec.youla.webview.domain.WebParamsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.WalletQualifier")
@DaggerGenerated
public final class WalletBaseModule_ProvideDownloadManagerFactory implements Factory<WalletDownloadManager> {
  /**
   * Module instance that does the actual construction; the static helper is invoked on it.
   */
  private final WalletBaseModule module;

  private final Provider<WalletActivity> activityProvider;

  private final Provider<WebParamsProvider> webParamsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private, so instances come only through create(), which takes the same four arguments.
   */
  private WalletBaseModule_ProvideDownloadManagerFactory(WalletBaseModule module,
      Provider<WalletActivity> activityProvider, Provider<WebParamsProvider> webParamsProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.webParamsProvider = webParamsProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WalletDownloadManager get() {
    // The three providers are resolved in argument order on every call and handed to the static
    // helper.
    return provideDownloadManager(module, activityProvider.get(), webParamsProvider.get(), resourceProvider.get());
  }

  public static WalletBaseModule_ProvideDownloadManagerFactory create(WalletBaseModule module,
      Provider<WalletActivity> activityProvider, Provider<WebParamsProvider> webParamsProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new WalletBaseModule_ProvideDownloadManagerFactory(module, activityProvider, webParamsProvider, resourceProvider);
  }

  public static WalletDownloadManager provideDownloadManager(WalletBaseModule instance,
      WalletActivity activity, WebParamsProvider webParamsProvider,
      ResourceProvider resourceProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // no caller of get() receives a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(activity, webParamsProvider, resourceProvider));
  }
}
