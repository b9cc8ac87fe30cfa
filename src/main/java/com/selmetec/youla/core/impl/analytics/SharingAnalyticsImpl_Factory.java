/*
 * A Dagger-generated factory that creates SharingAnalyticsImpl from an AnalyticsTracker provider.
 * create stores the provider, and each get() builds a new instance because no scope is recorded.
 */
package com.selmetec.youla.core.impl.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharingAnalyticsImpl_Factory implements Factory<SharingAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private SharingAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SharingAnalyticsImpl get() {
    // The tracker is fetched from the provider on each call rather than once at construction.
    return newInstance(trackerProvider.get());
  }

  public static SharingAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new SharingAnalyticsImpl_Factory(trackerProvider);
  }

  public static SharingAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new SharingAnalyticsImpl(tracker);
  }
}
