/*
 * Assembles MessengerActivityRunnerImpl from nine dependencies: router, messenger API, products
 * repository, schedulers factory, ad analytics, sold repository, support helper, market intent
 * provider and rater. Eight are resolved at once in get. The rater is forwarded as its Provider,
 * so the runner itself decides when, and how often, to obtain a YRater. create mirrors the
 * constructor. newInstance is the single place that calls the runner's constructor, so its
 * parameter list must follow that constructor exactly.
 */
package com.selmetec.youla.messenger.intent;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.analitycs.AdAnalytics;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.market.facade.presentation.intent.MarketIntentProvider;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.sold.SoldRepository;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerActivityRunnerImpl_Factory implements Factory<MessengerActivityRunnerImpl> {
  private final Provider<YAppRouter> routerProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AdAnalytics> adAnalyticsProvider;

  private final Provider<SoldRepository> soldRepositoryProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<MarketIntentProvider> marketIntentProviderProvider;

  /**
   * Kept and passed on as a Provider; this factory never calls get on it.
   */
  private final Provider<YRater> raterProvider;

  public MessengerActivityRunnerImpl_Factory(Provider<YAppRouter> routerProvider,
      Provider<MessengerApi> messengerApiProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdAnalytics> adAnalyticsProvider, Provider<SoldRepository> soldRepositoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<MarketIntentProvider> marketIntentProviderProvider,
      Provider<YRater> raterProvider) {
    this.routerProvider = routerProvider;
    this.messengerApiProvider = messengerApiProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.soldRepositoryProvider = soldRepositoryProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.marketIntentProviderProvider = marketIntentProviderProvider;
    this.raterProvider = raterProvider;
  }

  @Override
  public MessengerActivityRunnerImpl get() {
    // Arguments are evaluated left to right, so dependencies are built in the listed order.
    // raterProvider is the one argument passed without get, matching the Provider<YRater>
    // parameter of newInstance.
    return newInstance(routerProvider.get(), messengerApiProvider.get(), productsRepositoryProvider.get(), schedulersFactoryProvider.get(), adAnalyticsProvider.get(), soldRepositoryProvider.get(), supportHelperProvider.get(), marketIntentProviderProvider.get(), raterProvider);
  }

  public static MessengerActivityRunnerImpl_Factory create(Provider<YAppRouter> routerProvider,
      Provider<MessengerApi> messengerApiProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdAnalytics> adAnalyticsProvider, Provider<SoldRepository> soldRepositoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<MarketIntentProvider> marketIntentProviderProvider,
      Provider<YRater> raterProvider) {
    return new MessengerActivityRunnerImpl_Factory(routerProvider, messengerApiProvider, productsRepositoryProvider, schedulersFactoryProvider, adAnalyticsProvider, soldRepositoryProvider, supportHelperProvider, marketIntentProviderProvider, raterProvider);
  }

  /**
   * Takes eight ready objects and one provider. A caller using this directly must pass a Provider
   * for the rater, not a YRater.
   */
  public static MessengerActivityRunnerImpl newInstance(YAppRouter router,
      MessengerApi messengerApi, ProductsRepository productsRepository,
      SchedulersFactory schedulersFactory, AdAnalytics adAnalytics,
      SoldRepository soldRepository, SupportHelper supportHelper,
      MarketIntentProvider marketIntentProvider, Provider<YRater> raterProvider) {
    return new MessengerActivityRunnerImpl(router, messengerApi, productsRepository, schedulersFactory, adAnalytics, soldRepository, supportHelper, marketIntentProvider, raterProvider);
  }
}
