/*
 * Supplies an MtDeepLinkLoader that ServicesModule builds from the YAccountManager and
 * YRequestManager. get() pulls both from their Providers, account manager first, and passes them
 * to provideMtDeepLinkLoader, which returns the module's result after a null check.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.loader.MtDeepLinkLoader;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideMtDeepLinkLoaderFactory implements Factory<MtDeepLinkLoader> {
  private final ServicesModule module;
  private final Provider<YAccountManager> accMangerProvider;
  private final Provider<YRequestManager> rManagerProvider;

  public ServicesModule_ProvideMtDeepLinkLoaderFactory(
      ServicesModule module,
      Provider<YAccountManager> accMangerProvider,
      Provider<YRequestManager> rManagerProvider) {
    this.module = module;
    this.accMangerProvider = accMangerProvider;
    this.rManagerProvider = rManagerProvider;
  }

  @Override
  public MtDeepLinkLoader get() {
    // The account manager is resolved before the request manager, matching the module method's
    // parameter order.
    return provideMtDeepLinkLoader(module, accMangerProvider.get(), rManagerProvider.get());
  }

  public static ServicesModule_ProvideMtDeepLinkLoaderFactory create(
      ServicesModule module,
      Provider<YAccountManager> accMangerProvider,
      Provider<YRequestManager> rManagerProvider) {
    // Only stores the module and the two Providers; nothing is resolved until get().
    return new ServicesModule_ProvideMtDeepLinkLoaderFactory(module, accMangerProvider, rManagerProvider);
  }

  public static MtDeepLinkLoader provideMtDeepLinkLoader(
      ServicesModule module,
      YAccountManager accountManager,
      YRequestManager requestManager) {
    // If the module returns null, checkNotNull throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMtDeepLinkLoader(accountManager, requestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
