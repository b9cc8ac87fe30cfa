/*
 * Supplies ProductPageAnalytics objects to Dagger from an AnalyticsTracker provider and a
 * MediatagAnalytics provider. create stores both, and each get reads one value from each and
 * builds a new analytics object through newInstance. No instance is cached, so repeated get calls
 * give distinct objects unless the code holding the factory reuses one.
 */
package com.selmetec.youla.features.product.details.domain.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductPageAnalytics_Factory implements Factory<ProductPageAnalytics> {
  // Both providers are kept for the life of the factory and queried on every get call.
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MediatagAnalytics> mediatagAnalyticsProvider;

  private ProductPageAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mediatagAnalyticsProvider = mediatagAnalyticsProvider;
  }

  @Override
  public ProductPageAnalytics get() {
    return newInstance(analyticsTrackerProvider.get(), mediatagAnalyticsProvider.get());
  }

  public static ProductPageAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider) {
    return new ProductPageAnalytics_Factory(analyticsTrackerProvider, mediatagAnalyticsProvider);
  }

  // Builds the object straight from values already in hand.
  public static ProductPageAnalytics newInstance(AnalyticsTracker analyticsTracker,
      MediatagAnalytics mediatagAnalytics) {
    return new ProductPageAnalytics(analyticsTracker, mediatagAnalytics);
  }
}
