/*
 * Assembles the ProxyActivityManager for the init activity graph, qualified with AppInitActivityQ,
 * from six inputs: router, schedulers factory, app link data fabric, products repository, action
 * handler and clipboard callback. The factory holds one Provider per input and resolves all of
 * them on each get(). It then forwards them in the same order to the module's
 * provideProxyActivityManager. ProxyActionHandler and ClipboardCallback are also produced by
 * factories in this package that carry the same qualifier.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.applinks.AppLinkDataFabric;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.proxy.ClipboardCallback;
import com.selmetec.youla.proxy.ProxyActionHandler;
import com.selmetec.youla.proxy.ProxyActivityManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.pam.AppInitActivityQ")
@DaggerGenerated
public final class InitActivityModule_ProvideProxyActivityManagerFactory implements Factory<ProxyActivityManager> {
  private final InitActivityModule module;

  private final Provider<YAppRouter> routerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppLinkDataFabric> appLinkDataFabricProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  /**
   * Provider for the action handler, whose get() runs during each manager construction, so a new
   * handler may be built each time unless the graph scopes it.
   */
  private final Provider<ProxyActionHandler> actionHandlerProvider;

  /**
   * Provider for the clipboard callback, resolved on every get() just like the others.
   */
  private final Provider<ClipboardCallback> clipboardCallbackProvider;

  public InitActivityModule_ProvideProxyActivityManagerFactory(InitActivityModule module,
      Provider<YAppRouter> routerProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppLinkDataFabric> appLinkDataFabricProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ProxyActionHandler> actionHandlerProvider,
      Provider<ClipboardCallback> clipboardCallbackProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appLinkDataFabricProvider = appLinkDataFabricProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.clipboardCallbackProvider = clipboardCallbackProvider;
  }

  @Override
  public ProxyActivityManager get() {
    // All six providers are resolved before the module call, in declaration order. An exception
    // from any of them aborts construction before the module runs.
    return provideProxyActivityManager(module, routerProvider.get(), schedulersFactoryProvider.get(), appLinkDataFabricProvider.get(), productsRepositoryProvider.get(), actionHandlerProvider.get(), clipboardCallbackProvider.get());
  }

  public static InitActivityModule_ProvideProxyActivityManagerFactory create(
      InitActivityModule module, Provider<YAppRouter> routerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppLinkDataFabric> appLinkDataFabricProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ProxyActionHandler> actionHandlerProvider,
      Provider<ClipboardCallback> clipboardCallbackProvider) {
    // create only stores the providers, and none is resolved until get().
    return new InitActivityModule_ProvideProxyActivityManagerFactory(module, routerProvider, schedulersFactoryProvider, appLinkDataFabricProvider, productsRepositoryProvider, actionHandlerProvider, clipboardCallbackProvider);
  }

  public static ProxyActivityManager provideProxyActivityManager(InitActivityModule instance,
      YAppRouter router, SchedulersFactory schedulersFactory, AppLinkDataFabric appLinkDataFabric,
      ProductsRepository productsRepository, ProxyActionHandler actionHandler,
      ClipboardCallback clipboardCallback) {
    // Requires a non-null manager from the module, and null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProxyActivityManager(router, schedulersFactory, appLinkDataFabric, productsRepository, actionHandler, clipboardCallback));
  }
}
