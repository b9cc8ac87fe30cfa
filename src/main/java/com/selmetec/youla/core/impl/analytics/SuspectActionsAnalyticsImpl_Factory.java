/*
 * A Dagger-generated factory for SuspectActionsAnalyticsImpl that depends only on an
 * AnalyticsTracker provider. create wraps the provider. The empty scope metadata means get() makes
 * a new instance each time.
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
public final class SuspectActionsAnalyticsImpl_Factory implements Factory<SuspectActionsAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private SuspectActionsAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SuspectActionsAnalyticsImpl get() {
    // Resolves the tracker lazily on every call and then delegates to newInstance, which callers
    // can also use directly.
    return newInstance(trackerProvider.get());
  }

  public static SuspectActionsAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new SuspectActionsAnalyticsImpl_Factory(trackerProvider);
  }

  public static SuspectActionsAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new SuspectActionsAnalyticsImpl(tracker);
  }
}
