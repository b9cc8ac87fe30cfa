/*
 * Supplies ChatsAnalytics objects: create() wraps a Provider of AnalyticsTracker, and get() pulls
 * one tracker from it and passes it through newInstance to the constructor, so each get() yields a
 * separate ChatsAnalytics.
 */
package com.selmetec.youla.messenger.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatsAnalytics_Factory implements Factory<ChatsAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private ChatsAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ChatsAnalytics get() {
    // No caching happens here; any sharing of the result must come from whoever wraps this
    // factory.
    return newInstance(trackerProvider.get());
  }

  public static ChatsAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new ChatsAnalytics_Factory(trackerProvider);
  }

  public static ChatsAnalytics newInstance(AnalyticsTracker tracker) {
    return new ChatsAnalytics(tracker);
  }
}
