/*
 * Supplies a FavoritesService on demand. It fetches the application, request manager, executors,
 * background update manager and favorite API from their providers and hands them to
 * ServicesModule.provideFavoriteService. The constructor and create only store the module and the
 * providers, so no dependency is touched until get runs. Every get goes through the static
 * provideFavoriteService, which rejects a null result from the module.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.api.FavoriteApi;
import com.selmetec.youla.filters.data.provider.BackgroundUpdateManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideFavoriteServiceFactory implements Factory<FavoritesService> {
  /**
   * Holds the module object whose provideFavoriteService does the actual construction; the same
   * module reference is used for every get.
   */
  private final ServicesModule module;

  private final Provider<Application> appProvider;

  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<BackgroundUpdateManager> backgrManagerProvider;

  private final Provider<FavoriteApi> favoriteApiProvider;

  public ServicesModule_ProvideFavoriteServiceFactory(
      ServicesModule module,
      Provider<Application> appProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<BackgroundUpdateManager> backgrManagerProvider,
      Provider<FavoriteApi> favoriteApiProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.backgrManagerProvider = backgrManagerProvider;
    this.favoriteApiProvider = favoriteApiProvider;
  }

  @Override
  public FavoritesService get() {
    // Each call queries every provider again and calls the module again, because this class caches
    // nothing. Whether the same FavoritesService comes back therefore depends on the providers and
    // the module. Java evaluates the arguments left to right, so dependencies are fetched in
    // parameter order.
    return provideFavoriteService(
        module,
        appProvider.get(),
        requestManagerProvider.get(),
        yExecutorsProvider.get(),
        backgrManagerProvider.get(),
        favoriteApiProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same six arguments in the same order.
   */
  public static ServicesModule_ProvideFavoriteServiceFactory create(
      ServicesModule module,
      Provider<Application> appProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<BackgroundUpdateManager> backgrManagerProvider,
      Provider<FavoriteApi> favoriteApiProvider) {
    return new ServicesModule_ProvideFavoriteServiceFactory(
        module,
        appProvider,
        requestManagerProvider,
        yExecutorsProvider,
        backgrManagerProvider,
        favoriteApiProvider);
  }

  public static FavoritesService provideFavoriteService(
      ServicesModule instance,
      Application app,
      YRequestManager requestManager,
      YExecutors yExecutors,
      BackgroundUpdateManager backgrManager,
      FavoriteApi favoriteApi) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message rather than passing null on to the class being injected.
    return Preconditions.checkNotNull(
        instance.provideFavoriteService(
            app, requestManager, yExecutors, backgrManager, favoriteApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
