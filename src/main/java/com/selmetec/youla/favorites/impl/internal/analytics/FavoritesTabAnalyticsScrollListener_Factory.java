/*
 * Creates FavoritesTabAnalyticsScrollListener objects for dagger, each wrapping a
 * FavoritesTabAnalyticsAdShowHandler from the supplied provider. Each call to get() asks the
 * handler provider for a handler and builds a new listener around it, and the factory keeps no
 * listener.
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
public final class FavoritesTabAnalyticsScrollListener_Factory implements Factory<FavoritesTabAnalyticsScrollListener> {
  private final Provider<FavoritesTabAnalyticsAdShowHandler> handlerProvider;

  private FavoritesTabAnalyticsScrollListener_Factory(
      Provider<FavoritesTabAnalyticsAdShowHandler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public FavoritesTabAnalyticsScrollListener get() {
    return newInstance(handlerProvider.get());
  }

  public static FavoritesTabAnalyticsScrollListener_Factory create(
      Provider<FavoritesTabAnalyticsAdShowHandler> handlerProvider) {
    return new FavoritesTabAnalyticsScrollListener_Factory(handlerProvider);
  }

  /**
   * Direct construction path for callers that already hold a handler, which skips the provider
   * entirely.
   */
  public static FavoritesTabAnalyticsScrollListener newInstance(
      FavoritesTabAnalyticsAdShowHandler handler) {
    return new FavoritesTabAnalyticsScrollListener(handler);
  }
}
