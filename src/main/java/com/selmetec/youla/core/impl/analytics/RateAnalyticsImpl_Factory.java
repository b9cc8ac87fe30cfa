/*
 * A Dagger-generated factory for RateAnalyticsImpl, built from a YTracker provider. No scope is
 * recorded, so instances are not cached here.
 */
package com.selmetec.youla.core.impl.analytics;

import com.selmetec.youla.analitycs.api.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RateAnalyticsImpl_Factory implements Factory<RateAnalyticsImpl> {
  private final Provider<YTracker> trackerProvider;

  private RateAnalyticsImpl_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RateAnalyticsImpl get() {
    // Fetches a YTracker on every call and constructs a new RateAnalyticsImpl through newInstance.
    return newInstance(trackerProvider.get());
  }

  public static RateAnalyticsImpl_Factory create(Provider<YTracker> trackerProvider) {
    return new RateAnalyticsImpl_Factory(trackerProvider);
  }

  public static RateAnalyticsImpl newInstance(YTracker tracker) {
    return new RateAnalyticsImpl(tracker);
  }
}
