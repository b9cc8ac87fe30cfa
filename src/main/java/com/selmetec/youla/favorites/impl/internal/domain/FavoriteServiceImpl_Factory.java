/*
 * Assembles FavoriteServiceImpl from seven collaborators: the local favorites repository, a
 * background update manager, the favorites API, the current-user info source, a schedulers
 * factory, the app router and a factory for product favorite actions. create stores one provider
 * per collaborator, and get resolves all seven in constructor order and hands them to newInstance,
 * which does nothing beyond calling the constructor. The scope metadata names
 * javax.inject.Singleton, but that is only recorded data. This class builds a new service on every
 * get, so a single shared instance depends on the caller caching the result.
 */
package com.selmetec.youla.favorites.impl.internal.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.BackgroundUpdateManager;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.favorites.impl.dependencies.ProductFavoriteActionFactory;
import com.selmetec.youla.favorites.impl.internal.data.FavoritesApi;
import com.selmetec.youla.favorites.impl.internal.data.FavoritesRepository;
import com.selmetec.youla.presentation.router.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoriteServiceImpl_Factory implements Factory<FavoriteServiceImpl> {
  /**
   * This is the same repository type that FavoritesRepository_Factory builds. The field keeps the
   * provider, not a repository, so nothing is resolved until get runs.
   */
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider;

  private final Provider<FavoritesApi> favoritesApiProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The router is resolved at build time like the rest, so a provider that cannot supply one makes
   * get fail before the service exists.
   */
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ProductFavoriteActionFactory> productFavoriteActionFactoryProvider;

  private FavoriteServiceImpl_Factory(Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider,
      Provider<FavoritesApi> favoritesApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ProductFavoriteActionFactory> productFavoriteActionFactoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.backgroundUpdateManagerProvider = backgroundUpdateManagerProvider;
    this.favoritesApiProvider = favoritesApiProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.productFavoriteActionFactoryProvider = productFavoriteActionFactoryProvider;
  }

  @Override
  public FavoriteServiceImpl get() {
    // Each value is fetched once per call, left to right, so a single get triggers seven lookups
    // and produces a fresh FavoriteServiceImpl.
    return newInstance(favoritesRepositoryProvider.get(), backgroundUpdateManagerProvider.get(), favoritesApiProvider.get(), currentUserInfoProvider.get(), schedulersFactoryProvider.get(), appRouterProvider.get(), productFavoriteActionFactoryProvider.get());
  }

  public static FavoriteServiceImpl_Factory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider,
      Provider<FavoritesApi> favoritesApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ProductFavoriteActionFactory> productFavoriteActionFactoryProvider) {
    return new FavoriteServiceImpl_Factory(favoritesRepositoryProvider, backgroundUpdateManagerProvider, favoritesApiProvider, currentUserInfoProvider, schedulersFactoryProvider, appRouterProvider, productFavoriteActionFactoryProvider);
  }

  public static FavoriteServiceImpl newInstance(FavoritesRepository favoritesRepository,
      BackgroundUpdateManager backgroundUpdateManager, FavoritesApi favoritesApi,
      CurrentUserInfoProvider currentUserInfoProvider, SchedulersFactory schedulersFactory,
      AppRouter appRouter, ProductFavoriteActionFactory productFavoriteActionFactory) {
    // Public and static, so a caller that already holds the seven values can build the service
    // without any providers.
    return new FavoriteServiceImpl(favoritesRepository, backgroundUpdateManager, favoritesApi, currentUserInfoProvider, schedulersFactory, appRouter, productFavoriteActionFactory);
  }
}
