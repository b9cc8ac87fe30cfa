/*
 * Hands Dagger a SavedSearchAnalyticsImpl built around one AnalyticsTracker. create stores the
 * tracker provider. Each get resolves a tracker and passes it through newInstance, constructing a
 * new analytics object per call.
 */
package com.selmetec.youla.saved_search.savedsearches.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavedSearchAnalyticsImpl_Factory implements Factory<SavedSearchAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private SavedSearchAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SavedSearchAnalyticsImpl get() {
    // The tracker is fetched per call. The new analytics object shares a tracker with other code
    // only if the provider returns the same instance.
    return newInstance(trackerProvider.get());
  }

  public static SavedSearchAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new SavedSearchAnalyticsImpl_Factory(trackerProvider);
  }

  public static SavedSearchAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new SavedSearchAnalyticsImpl(tracker);
  }
}
