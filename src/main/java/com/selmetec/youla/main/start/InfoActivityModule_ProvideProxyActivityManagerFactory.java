/*
 * Dagger factory that assembles a ProxyActivityManager from InfoActivityModule and nine
 * dependencies: a router, schedulers, an AppLinkDataFabric, the products repository, a clipboard
 * callback, a proxy action handler and three sharers. Nothing is cached here; every get() resolves
 * all nine providers and asks the module for a fresh result. Callers that already hold the objects
 * can use the static provideProxyActivityManager directly, which skips the providers but keeps the
 * null check on the module's result.
 */
package com.selmetec.youla.main.start;

import com.selmetec.youla.applinks.AppLinkDataFabric;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ClipboardCallback;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.social.share.OKSharer;
import com.selmetec.youla.features.social.share.SystemSharer;
import com.selmetec.youla.features.social.share.VKSharer;
import com.selmetec.youla.main.navigation.YAppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.pam.InfoActivityQ")
@ScopeMetadata
public final class InfoActivityModule_ProvideProxyActivityManagerFactory implements Factory<ProxyActivityManager> {
  private final InfoActivityModule module;

  private final Provider<YAppRouter> routerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppLinkDataFabric> appLinkDataFabricProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<ClipboardCallback> clipboardCallbackProvider;

  private final Provider<ProxyActionHandler> actionHandlerProvider;

  private final Provider<OKSharer> okSharerProvider;

  private final Provider<SystemSharer> systemSharerProvider;

  private final Provider<VKSharer> vkSharerProvider;

  /**
   * Private; create is the only way to build one. Each field holds a provider, not a value, so
   * nothing is resolved until get() is called.
   */
  private InfoActivityModule_ProvideProxyActivityManagerFactory(InfoActivityModule module,
      Provider<YAppRouter> routerProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppLinkDataFabric> appLinkDataFabricProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ClipboardCallback> clipboardCallbackProvider,
      Provider<ProxyActionHandler> actionHandlerProvider, Provider<OKSharer> okSharerProvider,
      Provider<SystemSharer> systemSharerProvider, Provider<VKSharer> vkSharerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appLinkDataFabricProvider = appLinkDataFabricProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.clipboardCallbackProvider = clipboardCallbackProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.okSharerProvider = okSharerProvider;
    this.systemSharerProvider = systemSharerProvider;
    this.vkSharerProvider = vkSharerProvider;
  }

  @Override
  public ProxyActivityManager get() {
    // Providers are resolved left to right before the module is called, so if any of them throws,
    // the module method never runs and no manager is built.
    return provideProxyActivityManager(module, routerProvider.get(), schedulersFactoryProvider.get(), appLinkDataFabricProvider.get(), productsRepositoryProvider.get(), clipboardCallbackProvider.get(), actionHandlerProvider.get(), okSharerProvider.get(), systemSharerProvider.get(), vkSharerProvider.get());
  }

  public static InfoActivityModule_ProvideProxyActivityManagerFactory create(
      InfoActivityModule module, Provider<YAppRouter> routerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppLinkDataFabric> appLinkDataFabricProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ClipboardCallback> clipboardCallbackProvider,
      Provider<ProxyActionHandler> actionHandlerProvider, Provider<OKSharer> okSharerProvider,
      Provider<SystemSharer> systemSharerProvider, Provider<VKSharer> vkSharerProvider) {
    return new InfoActivityModule_ProvideProxyActivityManagerFactory(module, routerProvider, schedulersFactoryProvider, appLinkDataFabricProvider, productsRepositoryProvider, clipboardCallbackProvider, actionHandlerProvider, okSharerProvider, systemSharerProvider, vkSharerProvider);
  }

  public static ProxyActivityManager provideProxyActivityManager(InfoActivityModule module,
      YAppRouter router, SchedulersFactory schedulersFactory,
      AppLinkDataFabric appLinkDataFabric, ProductsRepository productsRepository,
      ClipboardCallback callback, ProxyActionHandler actionHandler, OKSharer okSharer,
      SystemSharer systemSharer, VKSharer vkSharer) {
    // A null from the module is turned into an exception here rather than being handed on to the
    // injected field.
    return Preconditions.checkNotNullFromProvides(module.provideProxyActivityManager(router, schedulersFactory, appLinkDataFabric, productsRepository, callback, actionHandler, okSharer, systemSharer, vkSharer));
  }
}
