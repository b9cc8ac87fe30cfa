/*
 * Supplies a P2pRouterDelegate by resolving a YAppRouter on each get() and passing it to
 * P2pModule.provideP2pRouterDelegate, whose result must not be null.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.p2p.delegate.P2pRouterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2pModule_ProvideP2pRouterDelegateFactory implements Factory<P2pRouterDelegate> {
  private final P2pModule module;

  private final Provider<YAppRouter> yAppRouterProvider;

  public P2pModule_ProvideP2pRouterDelegateFactory(P2pModule module, Provider<YAppRouter> yAppRouterProvider) {
    this.module = module;
    this.yAppRouterProvider = yAppRouterProvider;
  }

  @Override
  public P2pRouterDelegate get() {
    // The router is fetched through the provider when get() runs, not at construction, so creating
    // the factory never requires a YAppRouter; only get() does.
    return provideP2pRouterDelegate(module, yAppRouterProvider.get());
  }

  public static P2pModule_ProvideP2pRouterDelegateFactory create(P2pModule module, Provider<YAppRouter> yAppRouterProvider) {
    return new P2pModule_ProvideP2pRouterDelegateFactory(module, yAppRouterProvider);
  }

  public static P2pRouterDelegate provideP2pRouterDelegate(P2pModule module,
      YAppRouter yAppRouter) {
    P2pRouterDelegate p2pRouterDelegate = module.provideP2pRouterDelegate(yAppRouter);
    // A null delegate becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(p2pRouterDelegate, "Cannot return null from a non-@Nullable @Provides method");
  }
}
