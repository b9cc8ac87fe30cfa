/*
 * Builds VasAutoRenewalAnalyticsImpl objects for Dagger. The factory keeps only the
 * AnalyticsTracker provider given to create(), and get() asks that provider again on each call.
 * Whether trackers are shared therefore depends on the provider's own scoping, while each call
 * returns a new analytics object.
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
public final class VasAutoRenewalAnalyticsImpl_Factory implements Factory<VasAutoRenewalAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private VasAutoRenewalAnalyticsImpl_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public VasAutoRenewalAnalyticsImpl get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  /**
   * Nothing is cached: each call returns a separate factory around the same provider.
   */
  public static VasAutoRenewalAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new VasAutoRenewalAnalyticsImpl_Factory(analyticsTrackerProvider);
  }

  public static VasAutoRenewalAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new VasAutoRenewalAnalyticsImpl(analyticsTracker);
  }
}
