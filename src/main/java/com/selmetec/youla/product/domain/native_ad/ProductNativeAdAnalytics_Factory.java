/*
 * Creates ProductNativeAdAnalytics for Dagger from an AnalyticsTracker and a
 * NativeAdAnalyticDelegate. get reads both providers and forwards the values to newInstance, which
 * calls the constructor; create is how the graph obtains the factory itself.
 */
package com.selmetec.youla.product.domain.native_ad;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.nativead.NativeAdAnalyticDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductNativeAdAnalytics_Factory implements Factory<ProductNativeAdAnalytics> {
  // Typed as AnalyticsTracker despite the holder in its name; the constructor receives the tracker
  // as its first argument.
  private final Provider<AnalyticsTracker> analyticsHolderProvider;

  private final Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider;

  public ProductNativeAdAnalytics_Factory(Provider<AnalyticsTracker> analyticsHolderProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.nativeAdAnalyticDelegateProvider = nativeAdAnalyticDelegateProvider;
  }

  @Override
  public ProductNativeAdAnalytics get() {
    // Argument order must match the constructor: tracker first, then delegate.
    return newInstance(analyticsHolderProvider.get(), nativeAdAnalyticDelegateProvider.get());
  }

  public static ProductNativeAdAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsHolderProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider) {
    return new ProductNativeAdAnalytics_Factory(analyticsHolderProvider, nativeAdAnalyticDelegateProvider);
  }

  public static ProductNativeAdAnalytics newInstance(AnalyticsTracker analyticsHolder,
      NativeAdAnalyticDelegate nativeAdAnalyticDelegate) {
    return new ProductNativeAdAnalytics(analyticsHolder, nativeAdAnalyticDelegate);
  }
}
