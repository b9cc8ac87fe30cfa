/*
 * Supplies SubscriptionsAnalyticsImpl, whose only dependency is an AnalyticsTracker. get()
 * resolves the tracker from its provider on every call and builds a new instance through
 * newInstance(), with no caching here.
 */
package com.selmetec.youla.subscriptions.impl.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubscriptionsAnalyticsImpl_Factory implements Factory<SubscriptionsAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private SubscriptionsAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SubscriptionsAnalyticsImpl get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  /**
   * Only stores the provider; the tracker is not resolved until get().
   */
  public static SubscriptionsAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SubscriptionsAnalyticsImpl_Factory(analyticsTrackerProvider);
  }

  /**
   * Builds the object straight from a tracker already in hand, bypassing the provider.
   */
  public static SubscriptionsAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new SubscriptionsAnalyticsImpl(analyticsTracker);
  }
}
