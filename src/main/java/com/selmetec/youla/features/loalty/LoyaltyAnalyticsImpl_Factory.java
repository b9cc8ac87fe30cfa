/*
 * Dagger Factory for LoyaltyAnalyticsImpl, which needs only an AnalyticsTracker. create keeps the
 * tracker provider. get() resolves it on every call and passes the result to newInstance, which
 * simply invokes the constructor.
 */
package com.selmetec.youla.features.loalty;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyAnalyticsImpl_Factory implements Factory<LoyaltyAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private LoyaltyAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LoyaltyAnalyticsImpl get() {
    // There is no caching here; repeated get() calls yield distinct LoyaltyAnalyticsImpl objects.
    return newInstance(trackerProvider.get());
  }

  public static LoyaltyAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new LoyaltyAnalyticsImpl_Factory(trackerProvider);
  }

  public static LoyaltyAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new LoyaltyAnalyticsImpl(tracker);
  }
}
