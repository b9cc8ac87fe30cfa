/*
 * Dagger factory for MainFavoriteInteractor, wiring in a favorite service and an analytics
 * factory. create only stores the two Providers, and nothing is resolved until get. get reads each
 * Provider once and builds a new interactor through newInstance. Callers that already hold the
 * dependencies can use newInstance directly.
 */
package com.selmetec.youla.features.favorites;

import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.features.feed.domain.AnalyticsFactory;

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
public final class MainFavoriteInteractor_Factory implements Factory<MainFavoriteInteractor> {
  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  private MainFavoriteInteractor_Factory(
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  // Resolves the favorite service before the analytics factory, matching the interactor's
  // constructor order.
  @Override
  public MainFavoriteInteractor get() {
    return newInstance(favoriteServiceProvider.get(), analyticsFactoryProvider.get());
  }

  public static MainFavoriteInteractor_Factory create(
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    return new MainFavoriteInteractor_Factory(favoriteServiceProvider, analyticsFactoryProvider);
  }

  public static MainFavoriteInteractor newInstance(FavoriteService favoriteService,
      AnalyticsFactory analyticsFactory) {
    return new MainFavoriteInteractor(favoriteService, analyticsFactory);
  }
}
