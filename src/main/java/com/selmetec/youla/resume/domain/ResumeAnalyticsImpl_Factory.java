/*
 * Dagger factory that creates ResumeAnalyticsImpl around an AnalyticsTracker. create() stores the
 * tracker provider, and each get() fetches a tracker and wraps it in a new, unscoped analytics
 * object.
 */
package com.selmetec.youla.resume.domain;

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
public final class ResumeAnalyticsImpl_Factory implements Factory<ResumeAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private ResumeAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ResumeAnalyticsImpl get() {
    // The tracker provider is queried on every call. Whether instances share a tracker depends on
    // how the tracker's own binding is scoped.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ResumeAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ResumeAnalyticsImpl_Factory(analyticsTrackerProvider);
  }

  // Static path for callers that already hold a tracker. It bypasses the provider entirely.
  public static ResumeAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new ResumeAnalyticsImpl(analyticsTracker);
  }
}
