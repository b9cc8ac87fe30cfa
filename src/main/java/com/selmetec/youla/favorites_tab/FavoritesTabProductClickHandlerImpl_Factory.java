/*
 * Creates FavoritesTabProductClickHandlerImpl objects from a provider of AppRouter. get() obtains
 * the router and constructs a new handler, which can then serve as the click handler that
 * FavoritesTabViewModel_Factory requests.
 */
package com.selmetec.youla.favorites_tab;

import com.selmetec.youla.presentation.router.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabProductClickHandlerImpl_Factory
    implements Factory<FavoritesTabProductClickHandlerImpl> {
  private final Provider<AppRouter> routerProvider;

  public FavoritesTabProductClickHandlerImpl_Factory(Provider<AppRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public FavoritesTabProductClickHandlerImpl get() {
    // The router is fetched on every call, so several handlers share a router only when the
    // AppRouter binding returns the same instance.
    return newInstance(routerProvider.get());
  }

  public static FavoritesTabProductClickHandlerImpl_Factory create(
      Provider<AppRouter> routerProvider) {
    return new FavoritesTabProductClickHandlerImpl_Factory(routerProvider);
  }

  public static FavoritesTabProductClickHandlerImpl newInstance(AppRouter router) {
    return new FavoritesTabProductClickHandlerImpl(router);
  }
}
