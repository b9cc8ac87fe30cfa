/*
 * Dagger factory for FavoriteNotifyPopupAnalytics. create() stores a YTracker provider, and get()
 * resolves it and hands the tracker to newInstance, which calls the @Inject constructor directly.
 */
package com.selmetec.youla.analitycs;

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
    "rawtypes"
})
public final class FavoriteNotifyPopupAnalytics_Factory implements Factory<FavoriteNotifyPopupAnalytics> {
  private final Provider<YTracker> trackerProvider;

  public FavoriteNotifyPopupAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FavoriteNotifyPopupAnalytics get() {
    // Each call yields a separate object, though the tracker inside may be shared if the provider
    // returns the same one.
    return newInstance(trackerProvider.get());
  }

  public static FavoriteNotifyPopupAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new FavoriteNotifyPopupAnalytics_Factory(trackerProvider);
  }

  public static FavoriteNotifyPopupAnalytics newInstance(YTracker tracker) {
    return new FavoriteNotifyPopupAnalytics(tracker);
  }
}
