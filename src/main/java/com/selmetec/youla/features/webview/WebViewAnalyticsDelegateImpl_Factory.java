/*
 * Builds a WebViewAnalyticsDelegateImpl from an analytics tracker, two analytics helpers and a
 * WebViewAnalyticsProxy. get() resolves the tracker and the proxy at once but passes the two
 * helpers as Lazy wrappers, so they are fetched only when the delegate first reads them. No
 * instance is cached: each get() builds a new delegate.
 */
package com.selmetec.youla.features.webview;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analytics.BuyPromoteAnalytics;
import com.selmetec.youla.features.own_profile.domain.InfoBlockAnalytics;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewAnalyticsDelegateImpl_Factory implements Factory<WebViewAnalyticsDelegateImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider;

  private final Provider<BuyPromoteAnalytics> buyPromoteAnalyticsProvider;

  private final Provider<WebViewAnalyticsProxy> webViewAnalyticsProxyProvider;

  private WebViewAnalyticsDelegateImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider,
      Provider<BuyPromoteAnalytics> buyPromoteAnalyticsProvider,
      Provider<WebViewAnalyticsProxy> webViewAnalyticsProxyProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.infoBlockAnalyticsProvider = infoBlockAnalyticsProvider;
    this.buyPromoteAnalyticsProvider = buyPromoteAnalyticsProvider;
    this.webViewAnalyticsProxyProvider = webViewAnalyticsProxyProvider;
  }

  @Override
  public WebViewAnalyticsDelegateImpl get() {
    // Calling get() twice gives two delegates, each with its own Lazy wrappers, so a helper
    // fetched through one delegate is not filled in for the other.
    return newInstance(analyticsTrackerProvider.get(), DoubleCheck.lazy(infoBlockAnalyticsProvider), DoubleCheck.lazy(buyPromoteAnalyticsProvider), webViewAnalyticsProxyProvider.get());
  }

  /**
   * This is the only way to build the factory, since the constructor is private.
   */
  public static WebViewAnalyticsDelegateImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider,
      Provider<BuyPromoteAnalytics> buyPromoteAnalyticsProvider,
      Provider<WebViewAnalyticsProxy> webViewAnalyticsProxyProvider) {
    return new WebViewAnalyticsDelegateImpl_Factory(analyticsTrackerProvider, infoBlockAnalyticsProvider, buyPromoteAnalyticsProvider, webViewAnalyticsProxyProvider);
  }

  /**
   * Works without providers, for callers that already hold the dependencies, and passes the
   * arguments to the constructor in the same order.
   */
  public static WebViewAnalyticsDelegateImpl newInstance(AnalyticsTracker analyticsTracker,
      Lazy<InfoBlockAnalytics> infoBlockAnalytics, Lazy<BuyPromoteAnalytics> buyPromoteAnalytics,
      WebViewAnalyticsProxy webViewAnalyticsProxy) {
    return new WebViewAnalyticsDelegateImpl(analyticsTracker, infoBlockAnalytics, buyPromoteAnalytics, webViewAnalyticsProxy);
  }
}
