/*
 * Creates PublishProductAnalyticsImpl from an AnalyticsTracker and a MediatagAnalytics, each
 * obtained through its own provider when get() runs. The static newInstance is the single
 * construction point, reached either from get() or by a direct call with ready objects.
 */
package com.selmetec.youla.features.product.add_product.domain;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PublishProductAnalyticsImpl_Factory implements Factory<PublishProductAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MediatagAnalytics> mediatagAnalyticsProvider;

  private PublishProductAnalyticsImpl_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mediatagAnalyticsProvider = mediatagAnalyticsProvider;
  }

  @Override
  public PublishProductAnalyticsImpl get() {
    // Both providers are queried on every call, and each call returns a new analytics object. The
    // two trackers are shared only if their providers return shared instances.
    return newInstance(analyticsTrackerProvider.get(), mediatagAnalyticsProvider.get());
  }

  public static PublishProductAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider) {
    // Because the constructor is private, this method is the only way to make the factory.
    return new PublishProductAnalyticsImpl_Factory(analyticsTrackerProvider, mediatagAnalyticsProvider);
  }

  public static PublishProductAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker,
      MediatagAnalytics mediatagAnalytics) {
    return new PublishProductAnalyticsImpl(analyticsTracker, mediatagAnalytics);
  }
}
