/*
 * Builds FavoritesTabAnalytics objects for dagger from an AnalyticsTracker, a FavoriteAnalytics
 * and a MainPageAnalyticsProvider. The factory only stores a provider for each of the three. get()
 * resolves them when it is called and passes them to newInstance, which calls the constructor in
 * that same order, so each call yields a new analytics object.
 */
package com.selmetec.youla.favorites.impl.internal.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analytics.MainPageAnalyticsProvider;
import com.selmetec.youla.favorites.api.FavoriteAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabAnalytics_Factory implements Factory<FavoritesTabAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<FavoriteAnalytics> favoriteAnalyticsProvider;

  /**
   * This field is the dagger Provider that wraps a MainPageAnalyticsProvider, not the page
   * analytics provider itself.
   */
  private final Provider<MainPageAnalyticsProvider> pageAnalyticsProvider;

  private FavoritesTabAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<MainPageAnalyticsProvider> pageAnalyticsProvider) {
    this.trackerProvider = trackerProvider;
    this.favoriteAnalyticsProvider = favoriteAnalyticsProvider;
    this.pageAnalyticsProvider = pageAnalyticsProvider;
  }

  @Override
  public FavoritesTabAnalytics get() {
    // Dependencies are resolved in order: tracker, then favourite analytics, then page analytics.
    // If an earlier provider throws, the later ones are never asked.
    return newInstance(trackerProvider.get(), favoriteAnalyticsProvider.get(), pageAnalyticsProvider.get());
  }

  public static FavoritesTabAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<MainPageAnalyticsProvider> pageAnalyticsProvider) {
    return new FavoritesTabAnalytics_Factory(trackerProvider, favoriteAnalyticsProvider, pageAnalyticsProvider);
  }

  public static FavoritesTabAnalytics newInstance(AnalyticsTracker tracker,
      FavoriteAnalytics favoriteAnalytics, MainPageAnalyticsProvider pageAnalyticsProvider) {
    return new FavoritesTabAnalytics(tracker, favoriteAnalytics, pageAnalyticsProvider);
  }
}
