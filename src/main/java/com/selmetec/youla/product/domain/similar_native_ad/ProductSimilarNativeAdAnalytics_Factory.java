/*
 * Builds ProductSimilarNativeAdAnalytics objects from an AnalyticsHolder provider and a
 * NativeAdAnalyticDelegate provider. The providers are stored by the constructor or create. get
 * resolves both and passes them through newInstance to the analytics constructor. The result is
 * the analytics dependency that ProductSimilarNativeAdSideEffect_Factory takes. No instance is
 * kept, so each get call builds a new one.
 */
package com.selmetec.youla.product.domain.similar_native_ad;

import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.nativead.NativeAdAnalyticDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.product.di.qualifier.ProductSimilarNativeAdAnalyticsDelegate")
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductSimilarNativeAdAnalytics_Factory implements Factory<ProductSimilarNativeAdAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  private final Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider;

  public ProductSimilarNativeAdAnalytics_Factory(
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.nativeAdAnalyticDelegateProvider = nativeAdAnalyticDelegateProvider;
  }

  @Override
  public ProductSimilarNativeAdAnalytics get() {
    // The holder is resolved before the delegate. If the holder provider throws, the delegate is
    // never asked.
    return newInstance(analyticsHolderProvider.get(), nativeAdAnalyticDelegateProvider.get());
  }

  public static ProductSimilarNativeAdAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider) {
    return new ProductSimilarNativeAdAnalytics_Factory(analyticsHolderProvider, nativeAdAnalyticDelegateProvider);
  }

  /**
   * Builds the analytics from ready objects. Keep the parameter order matched to its constructor.
   */
  public static ProductSimilarNativeAdAnalytics newInstance(AnalyticsHolder analyticsHolder,
      NativeAdAnalyticDelegate nativeAdAnalyticDelegate) {
    return new ProductSimilarNativeAdAnalytics(analyticsHolder, nativeAdAnalyticDelegate);
  }
}
