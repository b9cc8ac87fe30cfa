/*
 * Builds IslandProductAutoRenewalSideEffect objects from providers of a
 * ProductAutoRenewalRepository and a SchedulersFactory. create stores the providers. get resolves
 * both on each call, repository first, and passes them to newInstance, which invokes the
 * constructor, so every get returns a separate side effect.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.product.island.dependencies.ProductAutoRenewalRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class IslandProductAutoRenewalSideEffect_Factory implements Factory<IslandProductAutoRenewalSideEffect> {
  /**
   * Holds the repository provider untouched until get, so building the factory never triggers a
   * repository lookup.
   */
  private final Provider<ProductAutoRenewalRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private IslandProductAutoRenewalSideEffect_Factory(
      Provider<ProductAutoRenewalRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public IslandProductAutoRenewalSideEffect get() {
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static IslandProductAutoRenewalSideEffect_Factory create(
      Provider<ProductAutoRenewalRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandProductAutoRenewalSideEffect_Factory(repositoryProvider, schedulersFactoryProvider);
  }

  /**
   * Direct construction path for callers that already have the repository and schedulers, with no
   * provider involved.
   */
  public static IslandProductAutoRenewalSideEffect newInstance(ProductAutoRenewalRepository repository,
      SchedulersFactory schedulersFactory) {
    return new IslandProductAutoRenewalSideEffect(repository, schedulersFactory);
  }
}
