/*
 * Supplies P2pAnalytics objects to Dagger. create wraps an AnalyticsTracker provider, and each get
 * call asks that provider for a tracker and passes it to newInstance, so every call yields a new
 * P2pAnalytics.
 */
package com.selmetec.youla.p2p.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class P2pAnalytics_Factory implements Factory<P2pAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private P2pAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public P2pAnalytics get() {
    // The tracker is fetched on each call rather than stored here, so the tracker binding's own
    // scope decides whether analytics instances share one tracker.
    return newInstance(trackerProvider.get());
  }

  public static P2pAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new P2pAnalytics_Factory(trackerProvider);
  }

  public static P2pAnalytics newInstance(AnalyticsTracker tracker) {
    return new P2pAnalytics(tracker);
  }
}
