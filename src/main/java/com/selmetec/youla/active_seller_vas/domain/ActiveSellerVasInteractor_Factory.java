/*
 * Creates ActiveSellerVasInteractor by resolving a repository and an AbConfigProvider on each
 * get() and passing both to the constructor through newInstance. The binding is unscoped, so every
 * call yields a new interactor; whether the repository is shared between interactors depends on
 * how its provider is bound.
 */
package com.selmetec.youla.active_seller_vas.domain;

import com.selmetec.youla.active_seller_vas.data.ActiveSellerVasRepository;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasInteractor_Factory implements Factory<ActiveSellerVasInteractor> {
  private final Provider<ActiveSellerVasRepository> repositoryProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public ActiveSellerVasInteractor_Factory(Provider<ActiveSellerVasRepository> repositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public ActiveSellerVasInteractor get() {
    // Both dependencies are fetched before construction, in constructor order: the repository
    // first, then abConfigProvider; an exception from either stops the interactor from being
    // built.
    return newInstance(repositoryProvider.get(), abConfigProvider.get());
  }

  public static ActiveSellerVasInteractor_Factory create(
      Provider<ActiveSellerVasRepository> repositoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ActiveSellerVasInteractor_Factory(repositoryProvider, abConfigProvider);
  }

  public static ActiveSellerVasInteractor newInstance(ActiveSellerVasRepository repository,
      AbConfigProvider abConfigProvider) {
    return new ActiveSellerVasInteractor(repository, abConfigProvider);
  }
}
