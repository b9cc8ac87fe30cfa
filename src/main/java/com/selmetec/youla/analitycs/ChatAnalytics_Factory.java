/*
 * Dagger factory that builds ChatAnalytics from two providers, an analytics holder and a tracker.
 * The providers are only stored at construction and are read in get.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatAnalytics_Factory implements Factory<ChatAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  private final Provider<YTracker> trackerProvider;

  public ChatAnalytics_Factory(
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<YTracker> trackerProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ChatAnalytics get() {
    // Each call builds a new ChatAnalytics and reads both providers again at that moment.
    return new ChatAnalytics(
        analyticsHolderProvider.get(),
        trackerProvider.get());
  }

  public static ChatAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<YTracker> trackerProvider) {
    // Static entry point that wraps the providers without reading them.
    return new ChatAnalytics_Factory(analyticsHolderProvider, trackerProvider);
  }
}
