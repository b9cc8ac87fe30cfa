/*
 * Builds StoreErrorsAnalyticsImpl objects for Dagger from a single AnalyticsTracker provider.
 * create stores the provider, get resolves it and passes it to newInstance, which calls the
 * constructor.
 */
package com.selmetec.youla.store.domain.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreErrorsAnalyticsImpl_Factory implements Factory<StoreErrorsAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private StoreErrorsAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public StoreErrorsAnalyticsImpl get() {
    // The tracker is fetched on each call, so every get returns a new analytics object holding
    // whatever tracker the provider returns at that moment.
    return newInstance(trackerProvider.get());
  }

  public static StoreErrorsAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new StoreErrorsAnalyticsImpl_Factory(trackerProvider);
  }

  public static StoreErrorsAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new StoreErrorsAnalyticsImpl(tracker);
  }
}
