/*
 * Assembles ProductCreditButtonSideEffect, which takes the widest set of dependencies among these
 * factories: nine providers, from AbConfigProvider through AdChoiceOptionHandler. Control runs
 * from create() or the constructor, which only store the providers, to get(), which resolves every
 * provider once per call, and on to newInstance, which passes the nine values positionally to the
 * side effect's constructor. No state is shared between get() calls other than the stored
 * providers, so each call yields a new side-effect object.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.analitycs.CreditButtonAnalytics;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.nativead.data.api.AdvertisementParamsApi;
import com.selmetec.youla.nativead.data.api.RbAdvertisementApi;
import com.selmetec.youla.nativead.handler.ad_choise.AdChoiceOptionHandler;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.network.providers.MyTargetParamsProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductCreditButtonSideEffect_Factory implements Factory<ProductCreditButtonSideEffect> {
  /**
   * Field order mirrors the constructor parameters and the argument order in get(), create() and
   * newInstance; adding a dependency means updating all five lists together.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CreditButtonAnalytics> creditButtonAnalyticsProvider;

  private final Provider<MyTargetParamsProvider> myTargetParamsProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private final Provider<RbAdvertisementApi> rbAdvertisementApiProvider;

  private final Provider<AdvertisementParamsApi> advertisementParamsApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider;

  /**
   * Each provider is stored as is; nothing is resolved here, so constructing the factory touches
   * no dependency and cannot fail on a provider's own errors.
   */
  public ProductCreditButtonSideEffect_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<CreditButtonAnalytics> creditButtonAnalyticsProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<RbAdvertisementApi> rbAdvertisementApiProvider,
      Provider<AdvertisementParamsApi> advertisementParamsApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider) {
    this.abConfigProvider = abConfigProvider;
    this.creditButtonAnalyticsProvider = creditButtonAnalyticsProvider;
    this.myTargetParamsProvider = myTargetParamsProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.pixelEngineProvider = pixelEngineProvider;
    this.rbAdvertisementApiProvider = rbAdvertisementApiProvider;
    this.advertisementParamsApiProvider = advertisementParamsApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.adChoiceOptionHandlerProvider = adChoiceOptionHandlerProvider;
  }

  @Override
  public ProductCreditButtonSideEffect get() {
    // Nine provider lookups happen on every call, left to right from config to the ad-choice
    // handler; if the sixth, the RbAdvertisementApi provider, throws, five dependencies have
    // already been obtained, the remaining three are never requested, and no side effect is
    // created.
    return newInstance(abConfigProvider.get(), creditButtonAnalyticsProvider.get(), myTargetParamsProvider.get(), currentUserInfoProvider.get(), pixelEngineProvider.get(), rbAdvertisementApiProvider.get(), advertisementParamsApiProvider.get(), schedulersFactoryProvider.get(), adChoiceOptionHandlerProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same nine parameters in the same order.
   */
  public static ProductCreditButtonSideEffect_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CreditButtonAnalytics> creditButtonAnalyticsProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<RbAdvertisementApi> rbAdvertisementApiProvider,
      Provider<AdvertisementParamsApi> advertisementParamsApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider) {
    return new ProductCreditButtonSideEffect_Factory(abConfigProvider, creditButtonAnalyticsProvider, myTargetParamsProvider, currentUserInfoProvider, pixelEngineProvider, rbAdvertisementApiProvider, advertisementParamsApiProvider, schedulersFactoryProvider, adChoiceOptionHandlerProvider);
  }

  /**
   * MyTargetParamsProvider and CurrentUserInfoProvider are plain dependency objects here, not
   * javax.inject providers; they are passed straight through without being called.
   */
  public static ProductCreditButtonSideEffect newInstance(AbConfigProvider abConfigProvider,
      CreditButtonAnalytics creditButtonAnalytics, MyTargetParamsProvider myTargetParamsProvider,
      CurrentUserInfoProvider currentUserInfoProvider, PixelEngine pixelEngine,
      RbAdvertisementApi rbAdvertisementApi, AdvertisementParamsApi advertisementParamsApi,
      SchedulersFactory schedulersFactory, AdChoiceOptionHandler adChoiceOptionHandler) {
    return new ProductCreditButtonSideEffect(abConfigProvider, creditButtonAnalytics, myTargetParamsProvider, currentUserInfoProvider, pixelEngine, rbAdvertisementApi, advertisementParamsApi, schedulersFactory, adChoiceOptionHandler);
  }
}
