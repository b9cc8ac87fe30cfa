/*
 * Builds FavoriteAnalyticsImpl objects around an AnalyticsTracker that is taken from its provider
 * each time get() runs.
 */
package com.selmetec.youla.favorites.impl.internal.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton entry is metadata only. get() below constructs a new object on every call, so this
 * class by itself does not make the analytics a single instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoriteAnalyticsImpl_Factory implements Factory<FavoriteAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private FavoriteAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FavoriteAnalyticsImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static FavoriteAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new FavoriteAnalyticsImpl_Factory(trackerProvider);
  }

  public static FavoriteAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new FavoriteAnalyticsImpl(tracker);
  }
}
