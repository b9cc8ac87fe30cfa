/*
 * Dagger factory that wires SoldHelper to seven dependencies: the products and sold repositories,
 * a schedulers factory, the messenger API, ad analytics, a SupportHelper and a YRater. create
 * keeps the providers, get resolves all seven and hands them to newInstance, which calls the
 * constructor. No scope is recorded, so every get creates a new SoldHelper.
 */
package com.selmetec.youla.utils;

import com.selmetec.youla.analitycs.AdAnalytics;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.sold.SoldRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoldHelper_Factory implements Factory<SoldHelper> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  private final Provider<AdAnalytics> adAnalyticsProvider;

  private final Provider<SoldRepository> soldRepositoryProvider;

  /**
   * SupportHelper comes from SupportHelper_Factory, which is also unscoped, so a new one is built
   * for each SoldHelper.
   */
  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<YRater> yRaterProvider;

  /**
   * Only stores the providers; no dependency is created until get runs.
   */
  public SoldHelper_Factory(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MessengerApi> messengerApiProvider, Provider<AdAnalytics> adAnalyticsProvider,
      Provider<SoldRepository> soldRepositoryProvider, Provider<SupportHelper> supportHelperProvider,
      Provider<YRater> yRaterProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.messengerApiProvider = messengerApiProvider;
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.soldRepositoryProvider = soldRepositoryProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.yRaterProvider = yRaterProvider;
  }

  @Override
  public SoldHelper get() {
    // The seven providers are called in constructor order, products repository first and rater
    // last. Because adjacent parameter types differ, a reordered call would fail to compile rather
    // than silently mix up arguments.
    return newInstance(productsRepositoryProvider.get(), schedulersFactoryProvider.get(), messengerApiProvider.get(), adAnalyticsProvider.get(), soldRepositoryProvider.get(), supportHelperProvider.get(), yRaterProvider.get());
  }

  /**
   * Static factory method the component uses instead of the constructor.
   */
  public static SoldHelper_Factory create(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MessengerApi> messengerApiProvider, Provider<AdAnalytics> adAnalyticsProvider,
      Provider<SoldRepository> soldRepositoryProvider, Provider<SupportHelper> supportHelperProvider,
      Provider<YRater> yRaterProvider) {
    return new SoldHelper_Factory(productsRepositoryProvider, schedulersFactoryProvider, messengerApiProvider, adAnalyticsProvider, soldRepositoryProvider, supportHelperProvider, yRaterProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies.
   */
  public static SoldHelper newInstance(ProductsRepository productsRepository,
      SchedulersFactory schedulersFactory, MessengerApi messengerApi, AdAnalytics adAnalytics,
      SoldRepository soldRepository, SupportHelper supportHelper, YRater yRater) {
    return new SoldHelper(productsRepository, schedulersFactory, messengerApi, adAnalytics, soldRepository, supportHelper, yRater);
  }
}
