/*
 * Builds IslandProductCreditButtonSideEffect objects from eight providers: CreditButtonAnalytics,
 * a PixelEngine, an AdChoiceOptionHandler, an AbConfigProvider, the RbAdvertisementApi, a
 * CurrentUserInfoProvider, a MyTargetParamsProvider and a SchedulersFactory. create only stores
 * the providers. get resolves all eight on every call in that order and passes the results to
 * newInstance, which forwards them positionally to the constructor. The factory keeps no built
 * side effect between calls.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.adverts.api.analytics.CreditButtonAnalytics;
import com.selmetec.youla.adverts.api.data.RbAdvertisementApi;
import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class IslandProductCreditButtonSideEffect_Factory implements Factory<IslandProductCreditButtonSideEffect> {
  private final Provider<CreditButtonAnalytics> creditButtonAnalyticsProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private final Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider;

  /**
   * Holds a Provider of AbConfigProvider. Its get yields the config provider passed as the fourth
   * constructor argument.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<RbAdvertisementApi> rbAdvertisementApiProvider;

  /**
   * Provider of a CurrentUserInfoProvider, resolved in get to the object passed sixth to the
   * constructor.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  /**
   * Provider of a MyTargetParamsProvider, resolved in get to the seventh constructor argument.
   */
  private final Provider<MyTargetParamsProvider> myTargetParamsProvider;

  /**
   * The schedulers come last for this side effect, so their provider is resolved after every other
   * dependency.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private, so create is the only way to get a factory. Nothing is resolved here.
   */
  private IslandProductCreditButtonSideEffect_Factory(
      Provider<CreditButtonAnalytics> creditButtonAnalyticsProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<RbAdvertisementApi> rbAdvertisementApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.creditButtonAnalyticsProvider = creditButtonAnalyticsProvider;
    this.pixelEngineProvider = pixelEngineProvider;
    this.adChoiceOptionHandlerProvider = adChoiceOptionHandlerProvider;
    this.abConfigProvider = abConfigProvider;
    this.rbAdvertisementApiProvider = rbAdvertisementApiProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.myTargetParamsProvider = myTargetParamsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Calls get on each of the eight providers left to right. Any provider that creates its object
   * lazily does that work here, once per call.
   */
  @Override
  public IslandProductCreditButtonSideEffect get() {
    return newInstance(creditButtonAnalyticsProvider.get(), pixelEngineProvider.get(), adChoiceOptionHandlerProvider.get(), abConfigProvider.get(), rbAdvertisementApiProvider.get(), currentUserInfoProvider.get(), myTargetParamsProvider.get(), schedulersFactoryProvider.get());
  }

  /**
   * Providers must be passed in the constructor's order. All eight types differ, so a misplaced
   * argument is a compile error.
   */
  public static IslandProductCreditButtonSideEffect_Factory create(
      Provider<CreditButtonAnalytics> creditButtonAnalyticsProvider,
      Provider<PixelEngine> pixelEngineProvider,
      Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<RbAdvertisementApi> rbAdvertisementApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandProductCreditButtonSideEffect_Factory(creditButtonAnalyticsProvider, pixelEngineProvider, adChoiceOptionHandlerProvider, abConfigProvider, rbAdvertisementApiProvider, currentUserInfoProvider, myTargetParamsProvider, schedulersFactoryProvider);
  }

  /**
   * Direct path for callers holding ready dependencies. The eight values reach the constructor
   * unchanged and in this order.
   */
  public static IslandProductCreditButtonSideEffect newInstance(
      CreditButtonAnalytics creditButtonAnalytics, PixelEngine pixelEngine,
      AdChoiceOptionHandler adChoiceOptionHandler, AbConfigProvider abConfigProvider,
      RbAdvertisementApi rbAdvertisementApi, CurrentUserInfoProvider currentUserInfoProvider,
      MyTargetParamsProvider myTargetParamsProvider, SchedulersFactory schedulersFactory) {
    return new IslandProductCreditButtonSideEffect(creditButtonAnalytics, pixelEngine, adChoiceOptionHandler, abConfigProvider, rbAdvertisementApi, currentUserInfoProvider, myTargetParamsProvider, schedulersFactory);
  }
}
