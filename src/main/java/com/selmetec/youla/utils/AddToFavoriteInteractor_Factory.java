/*
 * Dagger factory that supplies AddToFavoriteInteractor with an AuthStatusProvider and a
 * FavoriteServiceProvider. create wraps the two providers, get resolves both and passes them to
 * newInstance, and newInstance calls the constructor, so direct and injected construction share
 * one path.
 */
package com.selmetec.youla.utils;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.providers.FavoriteServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope and qualifier metadata are empty, so the binding is unscoped and each get call returns a
 * new interactor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToFavoriteInteractor_Factory implements Factory<AddToFavoriteInteractor> {
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<FavoriteServiceProvider> favoriteServiceProvider;

  public AddToFavoriteInteractor_Factory(
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<FavoriteServiceProvider> favoriteServiceProvider) {
    this.authStatusProvider = authStatusProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
  }

  @Override
  public AddToFavoriteInteractor get() {
    // Providers are resolved in constructor order, auth status first.
    return newInstance(authStatusProvider.get(), favoriteServiceProvider.get());
  }

  public static AddToFavoriteInteractor_Factory create(
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<FavoriteServiceProvider> favoriteServiceProvider) {
    return new AddToFavoriteInteractor_Factory(authStatusProvider, favoriteServiceProvider);
  }

  public static AddToFavoriteInteractor newInstance(AuthStatusProvider authStatusProvider,
      FavoriteServiceProvider favoriteServiceProvider) {
    return new AddToFavoriteInteractor(authStatusProvider, favoriteServiceProvider);
  }
}
