/*
 * Builds ActionOrderPageAnalytics, whose constructor is marked @Inject, from a YTracker binding.
 * Each get() resolves a tracker through trackerProvider and returns a new
 * ActionOrderPageAnalytics. newInstance is the static form the component can call when it already
 * holds a tracker.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionOrderPageAnalytics_Factory implements Factory<ActionOrderPageAnalytics> {
  private final Provider<YTracker> trackerProvider;

  public ActionOrderPageAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ActionOrderPageAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static ActionOrderPageAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new ActionOrderPageAnalytics_Factory(trackerProvider);
  }

  public static ActionOrderPageAnalytics newInstance(YTracker tracker) {
    return new ActionOrderPageAnalytics(tracker);
  }
}
