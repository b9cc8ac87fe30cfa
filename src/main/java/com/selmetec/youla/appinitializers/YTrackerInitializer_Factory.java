/*
 * Supplies YTrackerInitializer objects wired to a YTracker. The factory holds only the tracker
 * provider passed to create. Each get fetches a tracker from it and builds a new initializer
 * through newInstance, so the factory keeps no initializer of its own.
 */
package com.selmetec.youla.appinitializers;

import com.selmetec.youla.analitycs.api.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YTrackerInitializer_Factory implements Factory<YTrackerInitializer> {
  private final Provider<YTracker> trackerProvider;

  private YTrackerInitializer_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public YTrackerInitializer get() {
    return newInstance(trackerProvider.get());
  }

  public static YTrackerInitializer_Factory create(Provider<YTracker> trackerProvider) {
    return new YTrackerInitializer_Factory(trackerProvider);
  }

  public static YTrackerInitializer newInstance(YTracker tracker) {
    return new YTrackerInitializer(tracker);
  }
}
