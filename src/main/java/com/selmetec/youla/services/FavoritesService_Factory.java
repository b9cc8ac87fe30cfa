/*
 * Builds FavoritesService for Dagger from six collaborators: the favorites repository, a
 * background update manager, the favorites API, current-user info, a schedulers factory and the
 * app router. The constructor only stores providers. get() resolves all six in field order and
 * passes them to newInstance, which invokes the FavoritesService constructor. The scope metadata
 * names Singleton, but this class holds no instance, so any caching has to wrap it; a direct get()
 * makes a new service each time.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.api.FavoritesApi;
import com.selmetec.youla.filters.data.provider.BackgroundUpdateManager;
import com.selmetec.youla.providers.AppRouter;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.repository.FavoritesRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoritesService_Factory implements Factory<FavoritesService> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider;

  private final Provider<FavoritesApi> favoritesApiProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  /**
   * Resolves nothing and only keeps the six providers, so creating the factory has no effect on
   * the graph until get() is called.
   */
  public FavoritesService_Factory(Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider,
      Provider<FavoritesApi> favoritesApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.backgroundUpdateManagerProvider = backgroundUpdateManagerProvider;
    this.favoritesApiProvider = favoritesApiProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appRouterProvider = appRouterProvider;
  }

  /**
   * Arguments follow constructor order. If any provider throws, the exception propagates, and the
   * objects already resolved in this call are dropped.
   */
  @Override
  public FavoritesService get() {
    return newInstance(favoritesRepositoryProvider.get(), backgroundUpdateManagerProvider.get(), favoritesApiProvider.get(), currentUserInfoProvider.get(), schedulersFactoryProvider.get(), appRouterProvider.get());
  }

  /**
   * Equivalent to the public constructor and takes the providers in the same order; it gives
   * wiring code a static way to obtain the factory.
   */
  public static FavoritesService_Factory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<BackgroundUpdateManager> backgroundUpdateManagerProvider,
      Provider<FavoritesApi> favoritesApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider) {
    return new FavoritesService_Factory(favoritesRepositoryProvider, backgroundUpdateManagerProvider, favoritesApiProvider, currentUserInfoProvider, schedulersFactoryProvider, appRouterProvider);
  }

  public static FavoritesService newInstance(FavoritesRepository favoritesRepository,
      BackgroundUpdateManager backgroundUpdateManager, FavoritesApi favoritesApi,
      CurrentUserInfoProvider currentUserInfoProvider, SchedulersFactory schedulersFactory,
      AppRouter appRouter) {
    return new FavoritesService(favoritesRepository, backgroundUpdateManager, favoritesApi, currentUserInfoProvider, schedulersFactory, appRouter);
  }
}
