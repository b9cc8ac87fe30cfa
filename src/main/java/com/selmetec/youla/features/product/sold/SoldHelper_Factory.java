/*
 * Builds SoldHelper objects from seven providers: products, schedulers, messenger, ad analytics,
 * sold repository, support helper and rater. create() only stores the providers. Each get() reads
 * one value from every provider and passes them to newInstance(), which calls the SoldHelper
 * constructor. Nothing is cached here, so every get() returns a new SoldHelper. Callers that
 * already hold the seven values can call newInstance() directly and skip the providers.
 */
package com.selmetec.youla.features.product.sold;

import com.selmetec.youla.analytics.AdAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoldHelper_Factory implements Factory<SoldHelper> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  private final Provider<AdAnalytics> adAnalyticsProvider;

  private final Provider<SoldRepository> soldRepositoryProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<Rater> raterProvider;

  /**
   * Private, so instances come only from create(). The providers are stored without being called,
   * so no dependency is resolved until get() runs.
   */
  private SoldHelper_Factory(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MessengerApi> messengerApiProvider, Provider<AdAnalytics> adAnalyticsProvider,
      Provider<SoldRepository> soldRepositoryProvider,
      Provider<SupportHelper> supportHelperProvider, Provider<Rater> raterProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.messengerApiProvider = messengerApiProvider;
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.soldRepositoryProvider = soldRepositoryProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.raterProvider = raterProvider;
  }

  @Override
  public SoldHelper get() {
    // Providers are read in constructor-parameter order, once per call. Any exception thrown while
    // a provider resolves its value surfaces here, not in create().
    return newInstance(productsRepositoryProvider.get(), schedulersFactoryProvider.get(), messengerApiProvider.get(), adAnalyticsProvider.get(), soldRepositoryProvider.get(), supportHelperProvider.get(), raterProvider.get());
  }

  public static SoldHelper_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MessengerApi> messengerApiProvider, Provider<AdAnalytics> adAnalyticsProvider,
      Provider<SoldRepository> soldRepositoryProvider,
      Provider<SupportHelper> supportHelperProvider, Provider<Rater> raterProvider) {
    // Wraps the given providers without validating them. A null provider fails only when get()
    // first dereferences it.
    return new SoldHelper_Factory(productsRepositoryProvider, schedulersFactoryProvider, messengerApiProvider, adAnalyticsProvider, soldRepositoryProvider, supportHelperProvider, raterProvider);
  }

  /**
   * Static path that bypasses the providers. The argument order must match the SoldHelper
   * constructor, and the values are passed through unchanged.
   */
  public static SoldHelper newInstance(ProductsRepository productsRepository,
      SchedulersFactory schedulersFactory, MessengerApi messengerApi, AdAnalytics adAnalytics,
      SoldRepository soldRepository, SupportHelper supportHelper, Rater rater) {
    return new SoldHelper(productsRepository, schedulersFactory, messengerApi, adAnalytics, soldRepository, supportHelper, rater);
  }
}
