/*
 * Creates UserProfileAnalytics for Dagger from two providers, one for the AnalyticsTracker and one
 * for MediatagAnalytics. create() keeps both providers unresolved. Each get() resolves the tracker
 * first and the mediatag analytics second, then hands both to newInstance(), which runs the
 * constructor. Nothing is cached, so every get() yields a new object.
 */
package com.selmetec.youla.features.user_profile.domain;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserProfileAnalytics_Factory implements Factory<UserProfileAnalytics> {
  private final Provider<AnalyticsTracker> tracker;

  private final Provider<MediatagAnalytics> mediatagAnalytics;

  private UserProfileAnalytics_Factory(Provider<AnalyticsTracker> tracker,
      Provider<MediatagAnalytics> mediatagAnalytics) {
    this.tracker = tracker;
    this.mediatagAnalytics = mediatagAnalytics;
  }

  @Override
  public UserProfileAnalytics get() {
    return newInstance(tracker.get(), mediatagAnalytics.get());
  }

  public static UserProfileAnalytics_Factory create(Provider<AnalyticsTracker> tracker,
      Provider<MediatagAnalytics> mediatagAnalytics) {
    return new UserProfileAnalytics_Factory(tracker, mediatagAnalytics);
  }

  /**
   * Arguments are passed in constructor order: the general tracker first, then the mediatag
   * analytics.
   */
  public static UserProfileAnalytics newInstance(AnalyticsTracker tracker,
      MediatagAnalytics analytics) {
    return new UserProfileAnalytics(tracker, analytics);
  }
}
