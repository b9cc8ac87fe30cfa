/*
 * Supplies IslandProductSimilarNativeAdSideEffect instances to Dagger from four providers: an
 * AbConfigProvider, a native ad manager, native ad analytics and schedulers. create wraps them,
 * and each get resolves all four and builds a new side effect through newInstance.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.adverts.api.domain.NativeAdManager;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.product.island.dependencies.ProductSimilarNativeAdAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.product.island.di.qualifier.ProductSimilarNativeAdManager")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductSimilarNativeAdSideEffect_Factory implements Factory<IslandProductSimilarNativeAdSideEffect> {
  // A Provider of an AbConfigProvider, not the config provider itself; get unwraps it before
  // construction.
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<NativeAdManager> nativeAdManagerProvider;

  private final Provider<ProductSimilarNativeAdAnalytics> productSimilarNativeAdAnalyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private IslandProductSimilarNativeAdSideEffect_Factory(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<ProductSimilarNativeAdAnalytics> productSimilarNativeAdAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.abConfigProvider = abConfigProvider;
    this.nativeAdManagerProvider = nativeAdManagerProvider;
    this.productSimilarNativeAdAnalyticsProvider = productSimilarNativeAdAnalyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public IslandProductSimilarNativeAdSideEffect get() {
    // Providers are queried in field order on every call, and nothing is cached, so repeated calls
    // give separate instances.
    return newInstance(abConfigProvider.get(), nativeAdManagerProvider.get(), productSimilarNativeAdAnalyticsProvider.get(), schedulersFactoryProvider.get());
  }

  public static IslandProductSimilarNativeAdSideEffect_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<ProductSimilarNativeAdAnalytics> productSimilarNativeAdAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandProductSimilarNativeAdSideEffect_Factory(abConfigProvider, nativeAdManagerProvider, productSimilarNativeAdAnalyticsProvider, schedulersFactoryProvider);
  }

  public static IslandProductSimilarNativeAdSideEffect newInstance(
      AbConfigProvider abConfigProvider, NativeAdManager nativeAdManager,
      ProductSimilarNativeAdAnalytics productSimilarNativeAdAnalytics,
      SchedulersFactory schedulersFactory) {
    return new IslandProductSimilarNativeAdSideEffect(abConfigProvider, nativeAdManager, productSimilarNativeAdAnalytics, schedulersFactory);
  }
}
