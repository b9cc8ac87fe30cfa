/*
 * Supplies a ProxyActivityManager to the app-start graph by delegating to
 * InitActivityModule.provideProxyActivityManager. create stores the module and six providers and
 * builds no manager yet. Each get() then asks every provider for a value, in parameter order, and
 * passes them to the static provideProxyActivityManager, which rejects a null result. Apart from
 * the stored module and providers, calls share no state, and the scope metadata is empty, so every
 * get() calls the module method again.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.applinks.AppLinkDataFabric;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ClipboardCallback;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.main.start.ProxyActionHandler;
import com.selmetec.youla.main.start.ProxyActivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records AppInitActivityQ for this binding. The empty scope metadata marks
 * the binding as unscoped.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.pam.AppInitActivityQ")
@ScopeMetadata
public final class InitActivityModule_ProvideProxyActivityManagerFactory implements Factory<ProxyActivityManager> {
  private final InitActivityModule module;

  private final Provider<YAppRouter> routerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppLinkDataFabric> appLinkDataFabricProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<ProxyActionHandler> proxyActionHandlerProvider;

  private final Provider<ClipboardCallback> clipboardCallbackProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private InitActivityModule_ProvideProxyActivityManagerFactory(InitActivityModule module,
      Provider<YAppRouter> routerProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppLinkDataFabric> appLinkDataFabricProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ProxyActionHandler> proxyActionHandlerProvider,
      Provider<ClipboardCallback> clipboardCallbackProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appLinkDataFabricProvider = appLinkDataFabricProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.proxyActionHandlerProvider = proxyActionHandlerProvider;
    this.clipboardCallbackProvider = clipboardCallbackProvider;
  }

  @Override
  public ProxyActivityManager get() {
    // Dependencies are resolved here at call time, not at construction. A provider that fails, or
    // returns something the module rejects, fails this get() call rather than the component setup.
    return provideProxyActivityManager(module, routerProvider.get(), schedulersFactoryProvider.get(), appLinkDataFabricProvider.get(), productsRepositoryProvider.get(), proxyActionHandlerProvider.get(), clipboardCallbackProvider.get());
  }

  public static InitActivityModule_ProvideProxyActivityManagerFactory create(InitActivityModule module,
      Provider<YAppRouter> routerProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppLinkDataFabric> appLinkDataFabricProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ProxyActionHandler> proxyActionHandlerProvider,
      Provider<ClipboardCallback> clipboardCallbackProvider) {
    return new InitActivityModule_ProvideProxyActivityManagerFactory(module, routerProvider, schedulersFactoryProvider, appLinkDataFabricProvider, productsRepositoryProvider, proxyActionHandlerProvider, clipboardCallbackProvider);
  }

  public static ProxyActivityManager provideProxyActivityManager(InitActivityModule instance,
      YAppRouter router, SchedulersFactory schedulersFactory, AppLinkDataFabric appLinkDataFabric,
      ProductsRepository productsRepository, ProxyActionHandler proxyActionHandler,
      ClipboardCallback clipboardCallback) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so an injected ProxyActivityManager is never null. Code that already holds the six
    // dependencies can call this static method directly, without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideProxyActivityManager(router, schedulersFactory, appLinkDataFabric, productsRepository, proxyActionHandler, clipboardCallback));
  }
}
