/*
 * Supplies FastFiltersAnalyticsImpl objects to Dagger: the factory keeps a provider for the
 * AnalyticsTracker, and each get() pulls a tracker from it and passes it through newInstance to
 * the constructor, so every call yields a new instance.
 */
package com.selmetec.youla.impl.internal.domain.analytic;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FastFiltersAnalyticsImpl_Factory implements Factory<FastFiltersAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private FastFiltersAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FastFiltersAnalyticsImpl get() {
    // The tracker is looked up on each call rather than stored, so the provider decides whether
    // calls share one tracker.
    return newInstance(trackerProvider.get());
  }

  public static FastFiltersAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new FastFiltersAnalyticsImpl_Factory(trackerProvider);
  }

  public static FastFiltersAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new FastFiltersAnalyticsImpl(tracker);
  }
}
