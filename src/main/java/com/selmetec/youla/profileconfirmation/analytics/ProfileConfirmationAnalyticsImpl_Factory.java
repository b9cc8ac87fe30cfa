/*
 * Builds ProfileConfirmationAnalyticsImpl objects for Dagger. create wraps a provider of
 * AnalyticsTracker in a factory, and each get call pulls one tracker from that provider and passes
 * it to newInstance. No result is cached here, so every get returns a new analytics object.
 */
package com.selmetec.youla.profileconfirmation.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileConfirmationAnalyticsImpl_Factory implements Factory<ProfileConfirmationAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private ProfileConfirmationAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ProfileConfirmationAnalyticsImpl get() {
    // The tracker is read from the provider on every call, so the provider's binding decides
    // whether all analytics objects share a single tracker.
    return newInstance(trackerProvider.get());
  }

  public static ProfileConfirmationAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new ProfileConfirmationAnalyticsImpl_Factory(trackerProvider);
  }

  /**
   * Static entry point for callers that already hold a tracker and need no provider.
   */
  public static ProfileConfirmationAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new ProfileConfirmationAnalyticsImpl(tracker);
  }
}
