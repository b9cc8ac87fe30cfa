/*
 * Dagger factory for AppAnalytics. create() stores the AnalyticsTracker provider, and every get()
 * reads a tracker from it and forwards it through newInstance to the AppAnalytics constructor.
 */
package com.selmetec.youla.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppAnalytics_Factory implements Factory<AppAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private AppAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppAnalytics get() {
    // Unscoped, so repeated calls construct new AppAnalytics objects rather than reusing one.
    return newInstance(trackerProvider.get());
  }

  public static AppAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new AppAnalytics_Factory(trackerProvider);
  }

  public static AppAnalytics newInstance(AnalyticsTracker tracker) {
    return new AppAnalytics(tracker);
  }
}
