/*
 * Builds a ProxyCallback by asking its providers for a BaseActivity and a YAppRouter and passing
 * both to InfoActivityModule.provideProxyCallback, with a fresh module call on each get() and
 * nothing kept between calls.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.proxy.ProxyCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoActivityModule_ProvideProxyCallbackFactory implements Factory<ProxyCallback> {
  private final InfoActivityModule module;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<YAppRouter> routerProvider;

  public InfoActivityModule_ProvideProxyCallbackFactory(InfoActivityModule module, Provider<BaseActivity> baseActivityProvider, Provider<YAppRouter> routerProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ProxyCallback get() {
    // The activity provider is asked before the router provider; if the first throws, the router
    // is never asked and the module is not called.
    return provideProxyCallback(module, baseActivityProvider.get(), routerProvider.get());
  }

  public static InfoActivityModule_ProvideProxyCallbackFactory create(InfoActivityModule module, Provider<BaseActivity> baseActivityProvider, Provider<YAppRouter> routerProvider) {
    return new InfoActivityModule_ProvideProxyCallbackFactory(module, baseActivityProvider, routerProvider);
  }

  public static ProxyCallback provideProxyCallback(InfoActivityModule instance, BaseActivity baseActivity, YAppRouter router) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provideProxyCallback(baseActivity, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
