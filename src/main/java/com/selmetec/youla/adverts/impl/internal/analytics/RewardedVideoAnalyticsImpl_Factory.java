/*
 * Produces RewardedVideoAnalyticsImpl objects for injection, each built around one
 * AnalyticsTracker. The factory holds only the tracker's provider and resolves it when get() is
 * called.
 */
package com.selmetec.youla.adverts.impl.internal.analytics;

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
public final class RewardedVideoAnalyticsImpl_Factory implements Factory<RewardedVideoAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private RewardedVideoAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RewardedVideoAnalyticsImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static RewardedVideoAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new RewardedVideoAnalyticsImpl_Factory(trackerProvider);
  }

  // Static entry point that skips the provider, for callers that already hold a tracker. get()
  // delegates here, so both paths build the object the same way.
  public static RewardedVideoAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new RewardedVideoAnalyticsImpl(tracker);
  }
}
