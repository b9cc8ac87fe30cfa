/*
 * Supplies a P2pTooltipProvider that P2pModule builds from an AppAlertManager resolved on every
 * get(). The static provideP2pTooltipProvider does the module call and the null check, so the
 * factory itself holds only the module and one provider.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.p2p.provider.P2pTooltipProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class P2pModule_ProvideP2pTooltipProviderFactory implements Factory<P2pTooltipProvider> {
  private final P2pModule module;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  public P2pModule_ProvideP2pTooltipProviderFactory(P2pModule module,
      Provider<AppAlertManager> appAlertManagerProvider) {
    this.module = module;
    this.appAlertManagerProvider = appAlertManagerProvider;
  }

  @Override
  public P2pTooltipProvider get() {
    // Each call resolves the AppAlertManager again and asks the module for a new result; this
    // class caches neither.
    return provideP2pTooltipProvider(module, appAlertManagerProvider.get());
  }

  public static P2pModule_ProvideP2pTooltipProviderFactory create(P2pModule module,
      Provider<AppAlertManager> appAlertManagerProvider) {
    return new P2pModule_ProvideP2pTooltipProviderFactory(module, appAlertManagerProvider);
  }

  public static P2pTooltipProvider provideP2pTooltipProvider(P2pModule module,
      AppAlertManager appAlertManager) {
    P2pTooltipProvider p2pTooltipProvider = module.provideP2pTooltipProvider(appAlertManager);
    // A null from the module is refused with a NullPointerException.
    return Preconditions.checkNotNull(p2pTooltipProvider, "Cannot return null from a non-@Nullable @Provides method");
  }
}
