/*
 * Supplies ChatAnalytics objects to the dependency graph. create() stores a Provider of
 * AnalyticsTracker, and each get() asks that provider for a tracker and hands it to newInstance,
 * which calls the constructor, so every get() returns a fresh ChatAnalytics.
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
public final class ChatAnalytics_Factory implements Factory<ChatAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private ChatAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ChatAnalytics get() {
    // The provider is queried on every call, so the tracker used is whichever one it returns at
    // that moment.
    return newInstance(trackerProvider.get());
  }

  public static ChatAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new ChatAnalytics_Factory(trackerProvider);
  }

  public static ChatAnalytics newInstance(AnalyticsTracker tracker) {
    return new ChatAnalytics(tracker);
  }
}
