/*
 * Supplies ProxyActivityManager by resolving eight dependencies from providers and passing them to
 * AppInitActivityModule.provideProxyActivityManager. The eight are the account manager, router,
 * schedulers, AppLinkDataFabric, chat and product repositories, promotion delegate and proxy
 * callback. Only providers are stored, so each get() resolves all eight again and calls the module
 * once. The ProxyCallback input is the type that AppInitActivityModule_ProvideProxyCallbackFactory
 * produces, and that factory in turn takes the BaseActivity returned by
 * AppInitActivityModule_ProvideActivityFactory.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.applinks.AppLinkDataFabric;
import com.selmetec.youla.chat.ChatRepository;
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.proxy.ProxyActivityManager;
import com.selmetec.youla.proxy.ProxyCallback;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInitActivityModule_ProvideProxyActivityManagerFactory implements Factory<ProxyActivityManager> {
  /**
   * The module instance whose provideProxyActivityManager builds the result. It is fixed at
   * construction and used by every get().
   */
  private final AppInitActivityModule module;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<YAppRouter> appRouterProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppLinkDataFabric> appLinkDataFabricProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<PromotionServiceDelegate> promotionServiceDelegateProvider;

  /**
   * Any Provider<ProxyCallback> fits here, including
   * AppInitActivityModule_ProvideProxyCallbackFactory, because Factory extends Provider.
   */
  private final Provider<ProxyCallback> proxyCallbackProvider;

  public AppInitActivityModule_ProvideProxyActivityManagerFactory(
      AppInitActivityModule module,
      Provider<YAccountManager> accountManagerProvider,
      Provider<YAppRouter> appRouterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppLinkDataFabric> appLinkDataFabricProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<PromotionServiceDelegate> promotionServiceDelegateProvider,
      Provider<ProxyCallback> proxyCallbackProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appLinkDataFabricProvider = appLinkDataFabricProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.promotionServiceDelegateProvider = promotionServiceDelegateProvider;
    this.proxyCallbackProvider = proxyCallbackProvider;
  }

  @Override
  public ProxyActivityManager get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, from
    // accountManagerProvider to proxyCallbackProvider. An exception from one leaves the later ones
    // unresolved and the module uncalled.
    return provideProxyActivityManager(module, accountManagerProvider.get(), appRouterProvider.get(), schedulersFactoryProvider.get(), appLinkDataFabricProvider.get(), chatRepositoryProvider.get(), productsRepositoryProvider.get(), promotionServiceDelegateProvider.get(), proxyCallbackProvider.get());
  }

  /**
   * Works the same as the constructor. The parameters carry distinct Provider type arguments, so
   * passing them in the wrong order fails to compile.
   */
  public static AppInitActivityModule_ProvideProxyActivityManagerFactory create(
      AppInitActivityModule module,
      Provider<YAccountManager> accountManagerProvider,
      Provider<YAppRouter> appRouterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppLinkDataFabric> appLinkDataFabricProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<PromotionServiceDelegate> promotionServiceDelegateProvider,
      Provider<ProxyCallback> proxyCallbackProvider) {
    return new AppInitActivityModule_ProvideProxyActivityManagerFactory(module, accountManagerProvider, appRouterProvider, schedulersFactoryProvider, appLinkDataFabricProvider, chatRepositoryProvider, productsRepositoryProvider, promotionServiceDelegateProvider, proxyCallbackProvider);
  }

  /**
   * Callable without providers when the eight values are already at hand. It does no work beyond
   * forwarding them to the module and checking the result.
   */
  public static ProxyActivityManager provideProxyActivityManager(AppInitActivityModule instance,
      YAccountManager accountManager, YAppRouter appRouter,
      SchedulersFactory schedulersFactory, AppLinkDataFabric appLinkDataFabric,
      ChatRepository chatRepository, ProductsRepository productsRepository,
      PromotionServiceDelegate promotionServiceDelegate, ProxyCallback proxyCallback) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than letting null reach the injection site.
    return Preconditions.checkNotNull(instance.provideProxyActivityManager(accountManager, appRouter, schedulersFactory, appLinkDataFabric, chatRepository, productsRepository, promotionServiceDelegate, proxyCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
