/*
 * Creates HomeFavoriteInteractor objects for a Dagger graph from two providers. The factory stores
 * both providers, and on each get() it resolves them and forwards the two values to newInstance.
 * Each call returns a freshly constructed HomeFavoriteInteractor.
 */
package com.selmetec.youla.interactor.favorite;

import com.selmetec.youla.feed.impl.AnalyticsFactory;
import com.selmetec.youla.providers.FavoriteServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFavoriteInteractor_Factory implements Factory<HomeFavoriteInteractor> {
  private final Provider<FavoriteServiceProvider> favoritesServiceProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  public HomeFavoriteInteractor_Factory(
      Provider<FavoriteServiceProvider> favoritesServiceProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public HomeFavoriteInteractor get() {
    // favoritesServiceProvider is resolved before analyticsFactoryProvider. If the first one
    // throws, the second is never asked.
    return newInstance(favoritesServiceProvider.get(), analyticsFactoryProvider.get());
  }

  public static HomeFavoriteInteractor_Factory create(
      Provider<FavoriteServiceProvider> favoritesServiceProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    return new HomeFavoriteInteractor_Factory(favoritesServiceProvider, analyticsFactoryProvider);
  }

  /**
   * Direct construction from resolved values. It is used by get() and can also be called by code
   * that supplies both dependencies itself.
   */
  public static HomeFavoriteInteractor newInstance(FavoriteServiceProvider favoritesServiceProvider,
      AnalyticsFactory analyticsFactory) {
    return new HomeFavoriteInteractor(favoritesServiceProvider, analyticsFactory);
  }
}
