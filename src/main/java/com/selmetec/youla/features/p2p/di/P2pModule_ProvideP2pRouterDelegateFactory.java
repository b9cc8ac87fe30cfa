/*
 * Adapts P2pModule.provideP2pRouterDelegate into a Dagger factory. Each get takes a YAppRouter
 * from its provider and passes it to the module, which builds the P2pRouterDelegate.
 */
package com.selmetec.youla.features.p2p.di;

import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.p2p.delegate.P2pRouterDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class P2pModule_ProvideP2pRouterDelegateFactory implements Factory<P2pRouterDelegate> {
  private final P2pModule module;

  private final Provider<YAppRouter> routerProvider;

  private P2pModule_ProvideP2pRouterDelegateFactory(P2pModule module,
      Provider<YAppRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public P2pRouterDelegate get() {
    // The router is fetched on every call, so each delegate receives whatever instance the router
    // provider hands out at that moment.
    return provideP2pRouterDelegate(module, routerProvider.get());
  }

  public static P2pModule_ProvideP2pRouterDelegateFactory create(P2pModule module,
      Provider<YAppRouter> routerProvider) {
    return new P2pModule_ProvideP2pRouterDelegateFactory(module, routerProvider);
  }

  // Being static, this can be called directly with a module and router already at hand, without an
  // instance of the factory.
  public static P2pRouterDelegate provideP2pRouterDelegate(P2pModule instance,
      YAppRouter router) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideP2pRouterDelegate(router));
  }
}
