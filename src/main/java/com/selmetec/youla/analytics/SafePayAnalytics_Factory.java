/*
 * Dagger factory for SafePayAnalytics. create() keeps the YTracker provider; each get() resolves a
 * tracker and passes it to newInstance, which calls the injected constructor.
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
public final class SafePayAnalytics_Factory implements Factory<SafePayAnalytics> {
  private final Provider<YTracker> trackerProvider;

  private SafePayAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SafePayAnalytics get() {
    // Unscoped, so every call builds a separate SafePayAnalytics.
    return newInstance(trackerProvider.get());
  }

  public static SafePayAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new SafePayAnalytics_Factory(trackerProvider);
  }

  public static SafePayAnalytics newInstance(YTracker tracker) {
    return new SafePayAnalytics(tracker);
  }
}
