/*
 * Builds ProfileDeleteAnalyticsImpl objects from an AnalyticsTracker provider. create stores the
 * provider, and each get() takes a tracker from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.selmetec.youla.profile_delete;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileDeleteAnalyticsImpl_Factory implements Factory<ProfileDeleteAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private ProfileDeleteAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ProfileDeleteAnalyticsImpl get() {
    // Nothing is cached here, so each call builds a new object. Whether those objects share a
    // tracker depends on the provider given to create.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ProfileDeleteAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ProfileDeleteAnalyticsImpl_Factory(analyticsTrackerProvider);
  }

  /**
   * Static, so a caller that already holds a tracker can build the object without a provider.
   */
  public static ProfileDeleteAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new ProfileDeleteAnalyticsImpl(analyticsTracker);
  }
}
