/*
 * Builds OperationsAnalytics objects for Dagger from a single YTracker dependency: create wraps
 * the tracker provider, and get resolves it and hands the tracker to newInstance, which calls the
 * constructor.
 */
package com.selmetec.youla.analitycs.helper;

import com.selmetec.youla.analitycs.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OperationsAnalytics_Factory implements Factory<OperationsAnalytics> {
  // Resolved again on each get call; the factory stores only this provider and never holds a
  // tracker itself.
  private final Provider<YTracker> trackerProvider;

  public OperationsAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OperationsAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static OperationsAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new OperationsAnalytics_Factory(trackerProvider);
  }

  // Direct construction path for callers that already hold a tracker and need no provider.
  public static OperationsAnalytics newInstance(YTracker tracker) {
    return new OperationsAnalytics(tracker);
  }
}
