/*
 * Builds ProductSimilarNativeAdSideEffect objects from providers of the A/B config provider, a
 * NativeAdManager and the similar-native-ad analytics. The constructor or create stores the
 * providers. get resolves them and forwards them through newInstance to the side effect's
 * constructor, creating a new side effect on every call. The analytics object it receives can
 * itself be built by ProductSimilarNativeAdAnalytics_Factory.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.nativead.manager.NativeAdManager;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.product.domain.similar_native_ad.ProductSimilarNativeAdAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.product.di.qualifier.ProductSimilarNativeAdManager")
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductSimilarNativeAdSideEffect_Factory implements Factory<ProductSimilarNativeAdSideEffect> {
  /**
   * Named after the bound type, so abConfigProvider is a Provider that yields the AbConfigProvider
   * instance passed to the side effect.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<NativeAdManager> nativeAdManagerProvider;

  private final Provider<ProductSimilarNativeAdAnalytics> similarNativeAdAnalyticsProvider;

  public ProductSimilarNativeAdSideEffect_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<ProductSimilarNativeAdAnalytics> similarNativeAdAnalyticsProvider) {
    this.abConfigProvider = abConfigProvider;
    this.nativeAdManagerProvider = nativeAdManagerProvider;
    this.similarNativeAdAnalyticsProvider = similarNativeAdAnalyticsProvider;
  }

  @Override
  public ProductSimilarNativeAdSideEffect get() {
    // Resolution order is config, ad manager, analytics. An exception stops the remaining calls,
    // and null results are forwarded unchecked.
    return newInstance(abConfigProvider.get(), nativeAdManagerProvider.get(), similarNativeAdAnalyticsProvider.get());
  }

  public static ProductSimilarNativeAdSideEffect_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<ProductSimilarNativeAdAnalytics> similarNativeAdAnalyticsProvider) {
    return new ProductSimilarNativeAdSideEffect_Factory(abConfigProvider, nativeAdManagerProvider, similarNativeAdAnalyticsProvider);
  }

  /**
   * Direct construction path without providers. Its argument order must match the
   * ProductSimilarNativeAdSideEffect constructor.
   */
  public static ProductSimilarNativeAdSideEffect newInstance(AbConfigProvider abConfigProvider,
      NativeAdManager nativeAdManager, ProductSimilarNativeAdAnalytics similarNativeAdAnalytics) {
    return new ProductSimilarNativeAdSideEffect(abConfigProvider, nativeAdManager, similarNativeAdAnalytics);
  }
}
