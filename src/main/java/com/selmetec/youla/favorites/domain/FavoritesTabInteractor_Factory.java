/*
 * Builds FavoritesTabInteractor objects from a provider of FavoritesTabRepository. get() pulls a
 * repository and passes it to newInstance, which calls the constructor, so each call returns a new
 * interactor. create wraps a provider for wiring code, and newInstance serves callers that already
 * hold a repository.
 */
package com.selmetec.youla.favorites.domain;

import com.selmetec.youla.favorites.api.FavoritesTabRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabInteractor_Factory implements Factory<FavoritesTabInteractor> {
  private final Provider<FavoritesTabRepository> repositoryProvider;

  public FavoritesTabInteractor_Factory(Provider<FavoritesTabRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoritesTabInteractor get() {
    // The repository provider is queried on every call, so whether interactors share one
    // repository depends on how that provider is bound, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static FavoritesTabInteractor_Factory create(
      Provider<FavoritesTabRepository> repositoryProvider) {
    return new FavoritesTabInteractor_Factory(repositoryProvider);
  }

  public static FavoritesTabInteractor newInstance(FavoritesTabRepository repository) {
    return new FavoritesTabInteractor(repository);
  }
}
