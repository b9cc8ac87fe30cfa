/*
 * Supplies FavoritesTabAnalyticsAdShowHandler objects to dagger, each built around a
 * FavoritesTabAnalytics fetched from the provider when get() runs. The factory holds only that
 * provider and never a built handler.
 */
package com.selmetec.youla.favorites.impl.internal.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabAnalyticsAdShowHandler_Factory implements Factory<FavoritesTabAnalyticsAdShowHandler> {
  private final Provider<FavoritesTabAnalytics> analyticsProvider;

  private FavoritesTabAnalyticsAdShowHandler_Factory(
      Provider<FavoritesTabAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FavoritesTabAnalyticsAdShowHandler get() {
    // Each call resolves the analytics anew and constructs a separate handler, so two handlers
    // share analytics state only if the provider returns the same object.
    return newInstance(analyticsProvider.get());
  }

  public static FavoritesTabAnalyticsAdShowHandler_Factory create(
      Provider<FavoritesTabAnalytics> analyticsProvider) {
    return new FavoritesTabAnalyticsAdShowHandler_Factory(analyticsProvider);
  }

  public static FavoritesTabAnalyticsAdShowHandler newInstance(FavoritesTabAnalytics analytics) {
    return new FavoritesTabAnalyticsAdShowHandler(analytics);
  }
}
