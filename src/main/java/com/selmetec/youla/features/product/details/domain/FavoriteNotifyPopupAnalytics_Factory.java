/*
 * Gives Dagger FavoriteNotifyPopupAnalytics objects: create wraps one YTracker provider, and each
 * get reads a tracker from it and builds a new analytics object through newInstance.
 */
package com.selmetec.youla.features.product.details.domain;

import com.selmetec.youla.analitycs.api.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FavoriteNotifyPopupAnalytics_Factory implements Factory<FavoriteNotifyPopupAnalytics> {
  // Queried on every get call, so each object receives whatever tracker the provider returns at
  // that moment.
  private final Provider<YTracker> trackerProvider;

  private FavoriteNotifyPopupAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FavoriteNotifyPopupAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static FavoriteNotifyPopupAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new FavoriteNotifyPopupAnalytics_Factory(trackerProvider);
  }

  // Lets callers that already hold a tracker build the object without a provider.
  public static FavoriteNotifyPopupAnalytics newInstance(YTracker tracker) {
    return new FavoriteNotifyPopupAnalytics(tracker);
  }
}
