/*
 * Builds IslandProductDeleteSideEffect objects from providers of an IslandProductDeleteInteractor,
 * a SchedulersFactory and a ResourceProvider. create stores the providers. get resolves them on
 * every call in that order and passes them to newInstance, which calls the constructor, so each
 * get returns a new side effect.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.product.island.dependencies.IslandProductDeleteInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class IslandProductDeleteSideEffect_Factory implements Factory<IslandProductDeleteSideEffect> {
  private final Provider<IslandProductDeleteInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * A Provider of ResourceProvider. Calling get on it yields the ResourceProvider that becomes the
   * third constructor argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private IslandProductDeleteSideEffect_Factory(
      Provider<IslandProductDeleteInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * The interactor, schedulers and resources are looked up here rather than at construction, so
   * the factory can exist before those objects are built.
   */
  @Override
  public IslandProductDeleteSideEffect get() {
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get());
  }

  public static IslandProductDeleteSideEffect_Factory create(
      Provider<IslandProductDeleteInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new IslandProductDeleteSideEffect_Factory(interactorProvider, schedulersFactoryProvider, resourceProvider);
  }

  /**
   * Takes ready dependencies in constructor order and skips provider lookup.
   */
  public static IslandProductDeleteSideEffect newInstance(
      IslandProductDeleteInteractor interactor, SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider) {
    return new IslandProductDeleteSideEffect(interactor, schedulersFactory, resourceProvider);
  }
}
