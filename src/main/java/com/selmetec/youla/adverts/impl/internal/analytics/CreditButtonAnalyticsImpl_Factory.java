/*
 * Supplies CreditButtonAnalyticsImpl instances from a single AnalyticsTracker provider. create()
 * stores the provider, and get() resolves the tracker and hands it to newInstance(), which runs
 * the constructor.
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
public final class CreditButtonAnalyticsImpl_Factory implements Factory<CreditButtonAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private CreditButtonAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CreditButtonAnalyticsImpl get() {
    // Each call resolves the tracker again and builds a new analytics object, because no instance
    // is kept here. The tracker is passed on without a null check.
    return newInstance(trackerProvider.get());
  }

  public static CreditButtonAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new CreditButtonAnalyticsImpl_Factory(trackerProvider);
  }

  public static CreditButtonAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new CreditButtonAnalyticsImpl(tracker);
  }
}
