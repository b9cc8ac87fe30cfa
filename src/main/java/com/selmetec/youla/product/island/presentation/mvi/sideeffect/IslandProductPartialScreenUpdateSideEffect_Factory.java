/*
 * Builds IslandProductPartialScreenUpdateSideEffect from the island product repository and a
 * schedulers factory. create() wraps the providers, get() resolves both on each call, and
 * newInstance() calls the constructor, so a new side effect comes back every time. The same
 * repository type also reaches IslandProductInitSideEffect through that side effect's own factory.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.product.island.data.repository.IslandProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductPartialScreenUpdateSideEffect_Factory implements Factory<IslandProductPartialScreenUpdateSideEffect> {
  private final Provider<IslandProductRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private IslandProductPartialScreenUpdateSideEffect_Factory(
      Provider<IslandProductRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    // Only the provider is stored; the repository is fetched in get(), after the factory already
    // exists.
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public IslandProductPartialScreenUpdateSideEffect get() {
    // The repository is asked before the schedulers factory.
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static IslandProductPartialScreenUpdateSideEffect_Factory create(
      Provider<IslandProductRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandProductPartialScreenUpdateSideEffect_Factory(repositoryProvider, schedulersFactoryProvider);
  }

  public static IslandProductPartialScreenUpdateSideEffect newInstance(
      IslandProductRepository repository, SchedulersFactory schedulersFactory) {
    return new IslandProductPartialScreenUpdateSideEffect(repository, schedulersFactory);
  }
}
