/*
 * Dagger factory for BuyerAnalytics. create() stores the AnalyticsTracker provider; get() resolves
 * a tracker on each call and passes it to newInstance, which invokes the injected BuyerAnalytics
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
public final class BuyerAnalytics_Factory implements Factory<BuyerAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private BuyerAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BuyerAnalytics get() {
    // Unscoped: a fresh BuyerAnalytics is built every time.
    return newInstance(trackerProvider.get());
  }

  public static BuyerAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new BuyerAnalytics_Factory(trackerProvider);
  }

  public static BuyerAnalytics newInstance(AnalyticsTracker tracker) {
    return new BuyerAnalytics(tracker);
  }
}
