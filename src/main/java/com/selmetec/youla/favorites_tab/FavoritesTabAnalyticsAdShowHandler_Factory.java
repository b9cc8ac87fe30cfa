/*
 * Builds FavoritesTabAnalyticsAdShowHandler objects from a single FavoritesTabAnalytics provider.
 * get() fetches the analytics object and constructs a new handler with it. The handler it produces
 * is the input that FavoritesTabAnalyticsScrollListenerProviderImpl_Factory requires.
 */
package com.selmetec.youla.favorites_tab;

import com.selmetec.youla.favorites.analytics.FavoritesTabAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabAnalyticsAdShowHandler_Factory
    implements Factory<FavoritesTabAnalyticsAdShowHandler> {
  private final Provider<FavoritesTabAnalytics> analyticsProvider;

  public FavoritesTabAnalyticsAdShowHandler_Factory(
      Provider<FavoritesTabAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FavoritesTabAnalyticsAdShowHandler get() {
    // The analytics instance is requested anew on each call; handlers share one analytics object
    // only if that binding is scoped.
    return newInstance(analyticsProvider.get());
  }

  public static FavoritesTabAnalyticsAdShowHandler_Factory create(
      Provider<FavoritesTabAnalytics> analyticsProvider) {
    return new FavoritesTabAnalyticsAdShowHandler_Factory(analyticsProvider);
  }

  public static FavoritesTabAnalyticsAdShowHandler newInstance(
      FavoritesTabAnalytics analytics) {
    return new FavoritesTabAnalyticsAdShowHandler(analytics);
  }
}
