/*
 * Supplies VersionAnalyticsImpl instances for dependency injection. create wraps an
 * AnalyticsTracker provider, and each get resolves the tracker and builds a new object through
 * newInstance.
 */
package com.selmetec.youla.version.analytics;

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
public final class VersionAnalyticsImpl_Factory implements Factory<VersionAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private VersionAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public VersionAnalyticsImpl get() {
    // Nothing is cached here: every call resolves the tracker again and returns a fresh instance.
    return newInstance(trackerProvider.get());
  }

  public static VersionAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new VersionAnalyticsImpl_Factory(trackerProvider);
  }

  // Lets callers construct the object with a tracker they already hold.
  public static VersionAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new VersionAnalyticsImpl(tracker);
  }
}
