/*
 * Dagger factory for CashbackAnalytics. get() resolves a YTracker from the provider and passes it
 * to newInstance, which calls the constructor directly. create() only wraps the provider.
 */
package com.selmetec.youla.analitycs.helper;

import com.selmetec.youla.analitycs.YTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashbackAnalytics_Factory implements Factory<CashbackAnalytics> {
  private final Provider<YTracker> yTrackerProvider;

  public CashbackAnalytics_Factory(Provider<YTracker> yTrackerProvider) {
    this.yTrackerProvider = yTrackerProvider;
  }

  @Override
  public CashbackAnalytics get() {
    // A fresh CashbackAnalytics is built on every call, because this factory caches nothing.
    return newInstance(yTrackerProvider.get());
  }

  public static CashbackAnalytics_Factory create(Provider<YTracker> yTrackerProvider) {
    return new CashbackAnalytics_Factory(yTrackerProvider);
  }

  public static CashbackAnalytics newInstance(YTracker yTracker) {
    return new CashbackAnalytics(yTracker);
  }
}
