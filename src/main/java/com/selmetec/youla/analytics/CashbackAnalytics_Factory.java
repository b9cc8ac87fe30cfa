/*
 * Dagger factory that creates CashbackAnalytics from a YTracker. create() keeps the tracker
 * provider, and each get() resolves a tracker and hands it to newInstance, which calls the
 * constructor.
 */
package com.selmetec.youla.analytics;

import com.selmetec.youla.analitycs.api.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CashbackAnalytics_Factory implements Factory<CashbackAnalytics> {
  private final Provider<YTracker> trackerProvider;

  private CashbackAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CashbackAnalytics get() {
    // Nothing is cached, so each call yields a new CashbackAnalytics.
    return newInstance(trackerProvider.get());
  }

  public static CashbackAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new CashbackAnalytics_Factory(trackerProvider);
  }

  public static CashbackAnalytics newInstance(YTracker tracker) {
    return new CashbackAnalytics(tracker);
  }
}
