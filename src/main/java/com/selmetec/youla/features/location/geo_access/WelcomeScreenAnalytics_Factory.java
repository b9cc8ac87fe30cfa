/*
 * Builds WelcomeScreenAnalytics objects from an AnalyticsTracker taken from the stored provider.
 * get() calls trackerProvider.get() and passes the result to newInstance, so every call creates a
 * new WelcomeScreenAnalytics. Any sharing of one instance must come from whatever wraps this
 * factory.
 */
package com.selmetec.youla.features.location.geo_access;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelcomeScreenAnalytics_Factory implements Factory<WelcomeScreenAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private WelcomeScreenAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public WelcomeScreenAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static WelcomeScreenAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new WelcomeScreenAnalytics_Factory(trackerProvider);
  }

  /**
   * Static, so a caller that already holds a tracker can build the object without creating a
   * factory.
   */
  public static WelcomeScreenAnalytics newInstance(AnalyticsTracker tracker) {
    return new WelcomeScreenAnalytics(tracker);
  }
}
