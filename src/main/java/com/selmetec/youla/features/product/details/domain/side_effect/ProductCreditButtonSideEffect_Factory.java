/*
 * Produces ProductCreditButtonSideEffect objects for Dagger from nine dependency providers.
 * create() builds the factory around the providers. get() resolves every provider, in field order,
 * and passes the nine values to newInstance(), which calls the constructor. This class keeps no
 * instance and no state beyond the nine final provider references, so it can be called any number
 * of times.
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.adverts.api.analytics.CreditButtonAnalytics;
import com.selmetec.youla.adverts.api.data.AdvertisementParamsApi;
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

/**
 * Only the scope name is recorded here. No caching happens in this class, and each get() returns a
 * newly constructed side effect.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductCreditButtonSideEffect_Factory implements Factory<ProductCreditButtonSideEffect> {
  /**
   * The field holds a Provider whose get() returns an AbConfigProvider. It is a provider of a
   * provider-named type, not the config object itself.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CreditButtonAnalytics> creditButtonAnalyticsProvider;

  /**
   * The naming differs here: myTargetParamsProvider is a Dagger Provider, and calling get() on it
   * yields a MyTargetParamsProvider instance. That instance, not a further provider, is what the
   * side effect receives.
   */
  private final Provider<MyTargetParamsProvider> myTargetParamsProvider;

  /**
   * As with the field above, the field name ends in Provider because it wraps a
   * CurrentUserInfoProvider. One get() call unwraps it to the object the constructor expects.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private final Provider<RbAdvertisementApi> rbAdvertisementApiProvider;

  private final Provider<AdvertisementParamsApi> advertisementParamsApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AdChoiceOptionHandler> adChoiceOptionHandlerProvider;

  /**
   * The private constructor only stores references and calls no provider. Dependencies are
   * therefore not touched until get() runs.
   */
  private ProductCreditButtonSideEffect_Factory(Provider<AbConfigProvider> abConfigProvider,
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
    // All nine providers are read left to right, matching the constructor's parameter order. If
    // any provider throws, the ones before it have already run, and no side effect is returned.
    return newInstance(abConfigProvider.get(), creditButtonAnalyticsProvider.get(), myTargetParamsProvider.get(), currentUserInfoProvider.get(), pixelEngineProvider.get(), rbAdvertisementApiProvider.get(), advertisementParamsApiProvider.get(), schedulersFactoryProvider.get(), adChoiceOptionHandlerProvider.get());
  }

  /**
   * This is the single public way to obtain the factory. It passes the nine providers straight to
   * the private constructor in the same order.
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
   * The nine parameters all have distinct types, so the arguments cannot be swapped silently. The
   * method performs no checks and forwards each value unchanged to the constructor.
   */
  public static ProductCreditButtonSideEffect newInstance(AbConfigProvider abConfigProvider,
      CreditButtonAnalytics creditButtonAnalytics, MyTargetParamsProvider myTargetParamsProvider,
      CurrentUserInfoProvider currentUserInfoProvider, PixelEngine pixelEngine,
      RbAdvertisementApi rbAdvertisementApi, AdvertisementParamsApi advertisementParamsApi,
      SchedulersFactory schedulersFactory, AdChoiceOptionHandler adChoiceOptionHandler) {
    return new ProductCreditButtonSideEffect(abConfigProvider, creditButtonAnalytics, myTargetParamsProvider, currentUserInfoProvider, pixelEngine, rbAdvertisementApi, advertisementParamsApi, schedulersFactory, adChoiceOptionHandler);
  }
}
