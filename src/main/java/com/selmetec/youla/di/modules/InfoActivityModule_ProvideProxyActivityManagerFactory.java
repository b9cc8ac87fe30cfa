/*
 * Builds a ProxyActivityManager for Dagger by taking eleven dependencies from their providers and
 * handing them, with the InfoActivityModule instance, to the module's provideProxyActivityManager.
 * The constructor and create only store the module and the providers, and no dependency is
 * resolved until get() runs. Each get() asks every provider again and calls the module method
 * again, so this class keeps no instance between calls. The static provideProxyActivityManager
 * holds the module call and the null check, so it can also be called with ready-made arguments and
 * no providers at all.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import android.app.Application;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.features.social.VKApi;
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

public final class InfoActivityModule_ProvideProxyActivityManagerFactory implements Factory<ProxyActivityManager> {
  /**
   * Module whose provideProxyActivityManager does the actual construction; it is not checked for
   * null here, so a null module only fails, with a NullPointerException, once get() runs.
   */
  private final InfoActivityModule module;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<YAppRouter> appRouterProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppLinkDataFabric> appLinkDataFabricProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  /**
   * Supplies a ProxyCallback, the same type that InfoActivityModule_ProvideProxyCallbackFactory
   * builds from a BaseActivity and a YAppRouter; which provider is used is decided by the caller
   * of the constructor or create.
   */
  private final Provider<ProxyCallback> proxyCallbackProvider;

  private final Provider<VKApi> vkApiProvider;

  private final Provider<PromotionServiceDelegate> promotionServiceDelegateProvider;

  /**
   * Despite its name this supplies the Application, and that value reaches the module method as
   * its context argument.
   */
  private final Provider<Application> contextProvider;

  public InfoActivityModule_ProvideProxyActivityManagerFactory(InfoActivityModule module, Provider<YAccountManager> accountManagerProvider, Provider<YAppRouter> appRouterProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<AppLinkDataFabric> appLinkDataFabricProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ProductsRepository> productsRepositoryProvider, Provider<BaseActivity> baseActivityProvider, Provider<ProxyCallback> proxyCallbackProvider, Provider<VKApi> vkApiProvider, Provider<PromotionServiceDelegate> promotionServiceDelegateProvider, Provider<Application> contextProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appLinkDataFabricProvider = appLinkDataFabricProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.proxyCallbackProvider = proxyCallbackProvider;
    this.vkApiProvider = vkApiProvider;
    this.promotionServiceDelegateProvider = promotionServiceDelegateProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProxyActivityManager get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order,
    // account manager first and application last; if one of them throws, the later ones are never
    // asked and the module method is not called.
    return provideProxyActivityManager(module, accountManagerProvider.get(), appRouterProvider.get(), schedulersFactoryProvider.get(), appLinkDataFabricProvider.get(), chatRepositoryProvider.get(), productsRepositoryProvider.get(), baseActivityProvider.get(), proxyCallbackProvider.get(), vkApiProvider.get(), promotionServiceDelegateProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, passing the module and providers on
   * in the same order.
   */
  public static InfoActivityModule_ProvideProxyActivityManagerFactory create(InfoActivityModule module, Provider<YAccountManager> accountManagerProvider, Provider<YAppRouter> appRouterProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<AppLinkDataFabric> appLinkDataFabricProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ProductsRepository> productsRepositoryProvider, Provider<BaseActivity> baseActivityProvider, Provider<ProxyCallback> proxyCallbackProvider, Provider<VKApi> vkApiProvider, Provider<PromotionServiceDelegate> promotionServiceDelegateProvider, Provider<Application> contextProvider) {
    return new InfoActivityModule_ProvideProxyActivityManagerFactory(module, accountManagerProvider, appRouterProvider, schedulersFactoryProvider, appLinkDataFabricProvider, chatRepositoryProvider, productsRepositoryProvider, baseActivityProvider, proxyCallbackProvider, vkApiProvider, promotionServiceDelegateProvider, contextProvider);
  }

  public static ProxyActivityManager provideProxyActivityManager(InfoActivityModule instance, YAccountManager accountManager, YAppRouter appRouter, SchedulersFactory schedulersFactory, AppLinkDataFabric appLinkDataFabric, ChatRepository chatRepository, ProductsRepository productsRepository, BaseActivity baseActivity, ProxyCallback proxyCallback, VKApi vkApi, PromotionServiceDelegate promotionServiceDelegate, Application context) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message instead of letting a null manager reach the caller; a non-null result
    // is returned unchanged.
    return Preconditions.checkNotNull(instance.provideProxyActivityManager(accountManager, appRouter, schedulersFactory, appLinkDataFabric, chatRepository, productsRepository, baseActivity, proxyCallback, vkApi, promotionServiceDelegate, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
