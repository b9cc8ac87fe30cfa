/*
 * Builds PhotoWatchAnalytics objects from a provider of analytics trackers. get fetches a tracker
 * and passes it to newInstance, so each call returns a new analytics object. newInstance lets
 * callers that already hold a tracker skip the provider.
 */
package com.selmetec.youla.features.photo_watch;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PhotoWatchAnalytics_Factory implements Factory<PhotoWatchAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private PhotoWatchAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PhotoWatchAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static PhotoWatchAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PhotoWatchAnalytics_Factory(analyticsTrackerProvider);
  }

  /**
   * Calls the constructor directly, with no caching.
   */
  public static PhotoWatchAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new PhotoWatchAnalytics(analyticsTracker);
  }
}
