/*
 * Creates PushAnalyticsImpl objects from three providers: a params provider, an analytics tracker
 * and an activity tracker. No scope is recorded, so each get() resolves all three dependencies and
 * constructs a new instance. create() only stores the providers, so nothing is resolved until
 * get() is called.
 */
package com.selmetec.youla.base.push.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;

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
public final class PushAnalyticsImpl_Factory implements Factory<PushAnalyticsImpl> {
  private final Provider<PushAnalyticsParamsProvider> paramsProviderProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private PushAnalyticsImpl_Factory(Provider<PushAnalyticsParamsProvider> paramsProviderProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    this.paramsProviderProvider = paramsProviderProvider;
    this.trackerProvider = trackerProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  @Override
  public PushAnalyticsImpl get() {
    // All three providers' get() run on every call, in constructor order; if one throws, no
    // instance is built and the exception reaches the caller.
    return newInstance(paramsProviderProvider.get(), trackerProvider.get(), activityTrackerProvider.get());
  }

  public static PushAnalyticsImpl_Factory create(
      Provider<PushAnalyticsParamsProvider> paramsProviderProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    return new PushAnalyticsImpl_Factory(paramsProviderProvider, trackerProvider, activityTrackerProvider);
  }

  // Takes already resolved dependencies, so it can build the object by hand without any providers.
  public static PushAnalyticsImpl newInstance(PushAnalyticsParamsProvider paramsProvider,
      AnalyticsTracker tracker, ActivityTracker activityTracker) {
    return new PushAnalyticsImpl(paramsProvider, tracker, activityTracker);
  }
}
