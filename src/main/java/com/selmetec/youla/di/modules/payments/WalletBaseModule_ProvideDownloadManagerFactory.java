/*
 * Builds a WalletDownloadManager binding under the WalletQualifier qualifier by pulling a
 * WalletActivity, WebParamsProvider and ResourceProvider from their providers and passing them to
 * WalletBaseModule.provideDownloadManager. The component creates one factory through create, then
 * calls get whenever the binding is needed. The static provideDownloadManager method can also be
 * called directly with ready instances.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.webview.domain.WebParamsProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.wallet.common.activity.WalletActivity;
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata marks the binding as unscoped, so this factory itself caches nothing and
 * each get asks the module for a result again.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.WalletQualifier")
@DaggerGenerated
public final class WalletBaseModule_ProvideDownloadManagerFactory implements Factory<WalletDownloadManager> {
  /**
   * The module instance whose provideDownloadManager method builds the result; held for the
   * factory's lifetime.
   */
  private final WalletBaseModule module;

  /**
   * Resolved on every get call rather than at construction, so each call reads whatever instance
   * the provider currently supplies.
   */
  private final Provider<WalletActivity> walletActivityProvider;

  private final Provider<WebParamsProvider> webParamsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public WalletBaseModule_ProvideDownloadManagerFactory(WalletBaseModule module,
      Provider<WalletActivity> walletActivityProvider,
      Provider<WebParamsProvider> webParamsProvider, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.walletActivityProvider = walletActivityProvider;
    this.webParamsProvider = webParamsProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Calls all three providers in the order activity, web params, resources, then delegates to the
   * static method, which performs the null check.
   */
  @Override
  public WalletDownloadManager get() {
    return provideDownloadManager(module, walletActivityProvider.get(), webParamsProvider.get(), resourceProvider.get());
  }

  /**
   * Static entry point for creating the factory; it stores the module and providers and calls none
   * of them yet.
   */
  public static WalletBaseModule_ProvideDownloadManagerFactory create(WalletBaseModule module,
      Provider<WalletActivity> walletActivityProvider,
      Provider<WebParamsProvider> webParamsProvider, Provider<ResourceProvider> resourceProvider) {
    return new WalletBaseModule_ProvideDownloadManagerFactory(module, walletActivityProvider, webParamsProvider, resourceProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws NullPointerException if the
   * module returns null, so callers never receive a null manager.
   */
  public static WalletDownloadManager provideDownloadManager(WalletBaseModule instance,
      WalletActivity walletActivity, WebParamsProvider webParamsProvider,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(walletActivity, webParamsProvider, resourceProvider));
  }
}
