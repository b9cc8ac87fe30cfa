/*
 * Dagger factory that builds the favorites-tab product click handler from an AppRouter Provider.
 * get reads the Provider on each call and passes the router to newInstance. Each call returns a
 * new handler holding whatever router the Provider supplies at that time.
 */
package com.selmetec.youla.features.favorites;

import com.selmetec.youla.presentation.router.AppRouter;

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
public final class FavoritesTabProductClickHandlerImpl_Factory implements Factory<FavoritesTabProductClickHandlerImpl> {
  private final Provider<AppRouter> appRouterProvider;

  private FavoritesTabProductClickHandlerImpl_Factory(Provider<AppRouter> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public FavoritesTabProductClickHandlerImpl get() {
    return newInstance(appRouterProvider.get());
  }

  public static FavoritesTabProductClickHandlerImpl_Factory create(
      Provider<AppRouter> appRouterProvider) {
    return new FavoritesTabProductClickHandlerImpl_Factory(appRouterProvider);
  }

  // The single construction path, used by get and open to callers that already hold a router.
  public static FavoritesTabProductClickHandlerImpl newInstance(AppRouter appRouter) {
    return new FavoritesTabProductClickHandlerImpl(appRouter);
  }
}
