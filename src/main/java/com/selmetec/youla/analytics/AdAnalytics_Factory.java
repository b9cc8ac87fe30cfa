/*
 * Dagger factory that builds an AdAnalytics around an AnalyticsTracker. create() wraps the tracker
 * provider once; each get() pulls a tracker from it and hands it to newInstance, which calls the
 * constructor.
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
public final class AdAnalytics_Factory implements Factory<AdAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private AdAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AdAnalytics get() {
    // With no scope set, every call yields a separate AdAnalytics instance.
    return newInstance(trackerProvider.get());
  }

  public static AdAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new AdAnalytics_Factory(trackerProvider);
  }

  public static AdAnalytics newInstance(AnalyticsTracker tracker) {
    return new AdAnalytics(tracker);
  }
}
