/*
 * Builds AbuseAnalyticsImpl for Dagger from one AnalyticsTracker provider. create stores the
 * provider, and every get() resolves it and constructs a new analytics object through newInstance.
 */
package com.selmetec.youla.features.abuse.domain;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AbuseAnalyticsImpl_Factory implements Factory<AbuseAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private AbuseAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AbuseAnalyticsImpl get() {
    // The tracker is fetched again on each call, and no instance is cached here.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static AbuseAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AbuseAnalyticsImpl_Factory(analyticsTrackerProvider);
  }

  // This is the single constructor call, shared by get() and any direct caller.
  public static AbuseAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new AbuseAnalyticsImpl(analyticsTracker);
  }
}
