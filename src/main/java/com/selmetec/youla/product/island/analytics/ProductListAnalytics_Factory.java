/*
 * Supplies ProductListAnalytics instances from two providers, one for the main page analytics
 * object and one for the tracker. create stores the providers, and get resolves them in declared
 * order and passes the results to newInstance. newInstance is the single place that calls the
 * constructor, so a constructor change needs only that call updated.
 */
package com.selmetec.youla.product.island.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analytics.MainPageAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductListAnalytics_Factory implements Factory<ProductListAnalytics> {
  private final Provider<MainPageAnalyticsProvider> mainPageAnalyticsProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private ProductListAnalytics_Factory(
      Provider<MainPageAnalyticsProvider> mainPageAnalyticsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.mainPageAnalyticsProvider = mainPageAnalyticsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ProductListAnalytics get() {
    // The main page provider is resolved before the tracker, matching the constructor's parameter
    // order, and each call yields a new ProductListAnalytics.
    return newInstance(mainPageAnalyticsProvider.get(), analyticsTrackerProvider.get());
  }

  public static ProductListAnalytics_Factory create(
      Provider<MainPageAnalyticsProvider> mainPageAnalyticsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ProductListAnalytics_Factory(mainPageAnalyticsProvider, analyticsTrackerProvider);
  }

  public static ProductListAnalytics newInstance(MainPageAnalyticsProvider mainPageAnalyticsProvider,
      AnalyticsTracker analyticsTracker) {
    return new ProductListAnalytics(mainPageAnalyticsProvider, analyticsTracker);
  }
}
