/*
 * Dagger factory for CardAnalytics, which depends on YTracker rather than AnalyticsTracker; get()
 * fetches a tracker from the provider on every call and builds a new CardAnalytics through
 * newInstance.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardAnalytics_Factory implements Factory<CardAnalytics> {
  private final Provider<YTracker> yTrackerProvider;

  public CardAnalytics_Factory(Provider<YTracker> yTrackerProvider) {
    this.yTrackerProvider = yTrackerProvider;
  }

  @Override
  public CardAnalytics get() {
    return newInstance(yTrackerProvider.get());
  }

  public static CardAnalytics_Factory create(Provider<YTracker> yTrackerProvider) {
    return new CardAnalytics_Factory(yTrackerProvider);
  }

  public static CardAnalytics newInstance(YTracker yTracker) {
    return new CardAnalytics(yTracker);
  }
}
