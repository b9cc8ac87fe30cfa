/*
 * Supplies ProxyCallback by resolving a BaseActivity and a YAppRouter from providers on each get()
 * and passing them to AppInitActivityModule.provideProxyCallback. BaseActivity is the type
 * AppInitActivityModule_ProvideActivityFactory returns, and that factory returns the
 * AppInitActivity object itself.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.proxy.ProxyCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInitActivityModule_ProvideProxyCallbackFactory implements Factory<ProxyCallback> {
  private final AppInitActivityModule module;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<YAppRouter> appRouterProvider;

  public AppInitActivityModule_ProvideProxyCallbackFactory(
      AppInitActivityModule module,
      Provider<BaseActivity> activityProvider,
      Provider<YAppRouter> appRouterProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public ProxyCallback get() {
    // Following argument order, the activity provider is queried before the router. A failure
    // there means the router is never resolved.
    return provideProxyCallback(module, activityProvider.get(), appRouterProvider.get());
  }

  public static AppInitActivityModule_ProvideProxyCallbackFactory create(
      AppInitActivityModule module,
      Provider<BaseActivity> activityProvider,
      Provider<YAppRouter> appRouterProvider) {
    return new AppInitActivityModule_ProvideProxyCallbackFactory(module, activityProvider, appRouterProvider);
  }

  public static ProxyCallback provideProxyCallback(AppInitActivityModule instance,
      BaseActivity activity, YAppRouter appRouter) {
    // A null callback from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideProxyCallback(activity, appRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
