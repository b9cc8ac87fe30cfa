/*
 * Builds OnboardingAnalyticsImpl objects for Dagger from an AnalyticsTracker provider. create()
 * wraps the provider in a new factory. Each get() asks that provider for a tracker at call time
 * and passes it to newInstance, so every call yields a new analytics object.
 */
package com.selmetec.youla.payment_services.presentation.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingAnalyticsImpl_Factory implements Factory<OnboardingAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private OnboardingAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public OnboardingAnalyticsImpl get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static OnboardingAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new OnboardingAnalyticsImpl_Factory(analyticsTrackerProvider);
  }

  /**
   * Static, so a caller that already holds a tracker can build the object without a factory or
   * provider.
   */
  public static OnboardingAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new OnboardingAnalyticsImpl(analyticsTracker);
  }
}
