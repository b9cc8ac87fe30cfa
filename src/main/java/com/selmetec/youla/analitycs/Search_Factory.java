/*
 * Dagger factory that builds a new Search around an AnalyticsTracker, taken from the stored
 * provider each time get() is called.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Search_Factory implements Factory<Search> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public Search_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Search get() {
    return newInstance(trackerProvider.get());
  }

  public static Search_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new Search_Factory(trackerProvider);
  }

  /**
   * Builds a Search directly from a tracker, skipping the provider.
   */
  public static Search newInstance(AnalyticsTracker tracker) {
    return new Search(tracker);
  }
}
