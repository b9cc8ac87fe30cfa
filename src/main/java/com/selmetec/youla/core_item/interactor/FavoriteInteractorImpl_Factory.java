/*
 * Builds FavoriteInteractorImpl objects for Dagger from a single FavoriteServiceProvider provider.
 * get() resolves it, and newInstance wraps it in a new interactor on every call.
 */
package com.selmetec.youla.core_item.interactor;

import com.selmetec.youla.providers.FavoriteServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteInteractorImpl_Factory implements Factory<FavoriteInteractorImpl> {
  private final Provider<FavoriteServiceProvider> favoriteServiceProvider;

  public FavoriteInteractorImpl_Factory(Provider<FavoriteServiceProvider> favoriteServiceProvider) {
    this.favoriteServiceProvider = favoriteServiceProvider;
  }

  @Override
  public FavoriteInteractorImpl get() {
    return newInstance(favoriteServiceProvider.get());
  }

  public static FavoriteInteractorImpl_Factory create(
      Provider<FavoriteServiceProvider> favoriteServiceProvider) {
    return new FavoriteInteractorImpl_Factory(favoriteServiceProvider);
  }

  /**
   * Usable without Dagger when a FavoriteServiceProvider is already at hand; the argument is
   * passed on unchecked.
   */
  public static FavoriteInteractorImpl newInstance(FavoriteServiceProvider favoriteServiceProvider) {
    return new FavoriteInteractorImpl(favoriteServiceProvider);
  }
}
