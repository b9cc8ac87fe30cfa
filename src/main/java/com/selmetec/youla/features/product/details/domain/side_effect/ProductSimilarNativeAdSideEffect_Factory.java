/*
 * Supplies ProductSimilarNativeAdSideEffect instances built from an A/B config provider, a native
 * ad manager and similar-native-ad analytics. create stores the three providers. get reads each
 * provider once per call, in that order, and passes the results to newInstance, which calls the
 * constructor. No instance is kept, so every get call yields a new side effect even though
 * ActivityScope is recorded in the scope metadata.
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.adverts.api.domain.NativeAdManager;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.product.island.dependencies.ProductSimilarNativeAdAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier recorded below means one constructor dependency is requested under
 * ProductSimilarNativeAdManager. A differently qualified or unqualified binding of that type would
 * not be used for it.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata("com.selmetec.youla.product.island.di.qualifier.ProductSimilarNativeAdManager")
@DaggerGenerated
public final class ProductSimilarNativeAdSideEffect_Factory implements Factory<ProductSimilarNativeAdSideEffect> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<NativeAdManager> nativeAdManagerProvider;

  private final Provider<ProductSimilarNativeAdAnalytics> similarNativeAdAnalyticsProvider;

  private ProductSimilarNativeAdSideEffect_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<ProductSimilarNativeAdAnalytics> similarNativeAdAnalyticsProvider) {
    this.abConfigProvider = abConfigProvider;
    this.nativeAdManagerProvider = nativeAdManagerProvider;
    this.similarNativeAdAnalyticsProvider = similarNativeAdAnalyticsProvider;
  }

  @Override
  public ProductSimilarNativeAdSideEffect get() {
    return newInstance(abConfigProvider.get(), nativeAdManagerProvider.get(), similarNativeAdAnalyticsProvider.get());
  }

  public static ProductSimilarNativeAdSideEffect_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<ProductSimilarNativeAdAnalytics> similarNativeAdAnalyticsProvider) {
    return new ProductSimilarNativeAdSideEffect_Factory(abConfigProvider, nativeAdManagerProvider, similarNativeAdAnalyticsProvider);
  }

  public static ProductSimilarNativeAdSideEffect newInstance(AbConfigProvider abConfigProvider,
      NativeAdManager nativeAdManager, ProductSimilarNativeAdAnalytics similarNativeAdAnalytics) {
    return new ProductSimilarNativeAdSideEffect(abConfigProvider, nativeAdManager, similarNativeAdAnalytics);
  }
}
