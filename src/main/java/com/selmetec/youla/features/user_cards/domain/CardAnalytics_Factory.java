/*
 * Creates CardAnalytics objects around a YTracker. create() stores the tracker provider, and get()
 * resolves it and constructs a new CardAnalytics on each call. newInstance() takes a tracker
 * directly, for callers that need no provider.
 */
package com.selmetec.youla.features.user_cards.domain;

import com.selmetec.youla.analitycs.api.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardAnalytics_Factory implements Factory<CardAnalytics> {
  private final Provider<YTracker> yTrackerProvider;

  private CardAnalytics_Factory(Provider<YTracker> yTrackerProvider) {
    this.yTrackerProvider = yTrackerProvider;
  }

  @Override
  public CardAnalytics get() {
    // The tracker is fetched when get() is called, never when the factory is built.
    return new CardAnalytics(yTrackerProvider.get());
  }

  public static CardAnalytics_Factory create(Provider<YTracker> yTrackerProvider) {
    return new CardAnalytics_Factory(yTrackerProvider);
  }

  public static CardAnalytics newInstance(YTracker yTracker) {
    return new CardAnalytics(yTracker);
  }
}
