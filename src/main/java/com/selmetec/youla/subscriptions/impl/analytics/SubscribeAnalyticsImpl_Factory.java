/*
 * Builds SubscribeAnalyticsImpl from an AnalyticsTracker and a CurrentUserInfoProvider. create()
 * keeps the two providers, and get() resolves both on each call and passes them to newInstance().
 * The empty ScopeMetadata records no scope, so each get() returns a new object.
 */
package com.selmetec.youla.subscriptions.impl.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubscribeAnalyticsImpl_Factory implements Factory<SubscribeAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private SubscribeAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
  }

  @Override
  public SubscribeAnalyticsImpl get() {
    // The tracker is resolved before the user-info provider, following Java's left-to-right
    // argument order.
    return newInstance(analyticsTrackerProvider.get(), currentUserInfoProviderProvider.get());
  }

  public static SubscribeAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider) {
    return new SubscribeAnalyticsImpl_Factory(analyticsTrackerProvider, currentUserInfoProviderProvider);
  }

  /**
   * Skips the providers when both dependencies are already available, for example in a test.
   */
  public static SubscribeAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker,
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new SubscribeAnalyticsImpl(analyticsTracker, currentUserInfoProvider);
  }
}
