/*
 * Creates ProductSimilarNativeAdAnalyticsImpl objects from an analytics tracker and a native-ad
 * analytic delegate. create captures the two providers. get reads the tracker first and the
 * delegate second on every call and forwards both to newInstance, which invokes the constructor.
 * Nothing is cached, and the empty scope metadata marks the binding as unscoped.
 */
package com.selmetec.youla.features.product.details.domain.similar_native_ad;

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate;
import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier recorded below, ProductSimilarNativeAdAnalyticsDelegate, applies to one injected
 * dependency, so the graph must offer a binding under that qualifier for it. An unqualified
 * binding of the same type would not satisfy it.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.features.product.details.di.ProductSimilarNativeAdAnalyticsDelegate")
@DaggerGenerated
public final class ProductSimilarNativeAdAnalyticsImpl_Factory implements Factory<ProductSimilarNativeAdAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider;

  private ProductSimilarNativeAdAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider) {
    this.trackerProvider = trackerProvider;
    this.nativeAdAnalyticDelegateProvider = nativeAdAnalyticDelegateProvider;
  }

  @Override
  public ProductSimilarNativeAdAnalyticsImpl get() {
    return newInstance(trackerProvider.get(), nativeAdAnalyticDelegateProvider.get());
  }

  public static ProductSimilarNativeAdAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider) {
    return new ProductSimilarNativeAdAnalyticsImpl_Factory(trackerProvider, nativeAdAnalyticDelegateProvider);
  }

  public static ProductSimilarNativeAdAnalyticsImpl newInstance(AnalyticsTracker tracker,
      NativeAdAnalyticDelegate nativeAdAnalyticDelegate) {
    return new ProductSimilarNativeAdAnalyticsImpl(tracker, nativeAdAnalyticDelegate);
  }
}
