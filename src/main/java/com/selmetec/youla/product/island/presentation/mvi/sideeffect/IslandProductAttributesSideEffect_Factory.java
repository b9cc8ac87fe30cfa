/*
 * Builds IslandProductAttributesSideEffect objects from providers of an IslandProductInteractor
 * and a SchedulersFactory. create only stores the providers. get resolves both on each call,
 * interactor first, and passes them to newInstance, which calls the constructor. Every get call
 * returns a new side effect.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class IslandProductAttributesSideEffect_Factory implements Factory<IslandProductAttributesSideEffect> {
  /**
   * Kept as a provider rather than an interactor so that lookup is deferred until get runs.
   */
  private final Provider<IslandProductInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private IslandProductAttributesSideEffect_Factory(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public IslandProductAttributesSideEffect get() {
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get());
  }

  public static IslandProductAttributesSideEffect_Factory create(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandProductAttributesSideEffect_Factory(interactorProvider, schedulersFactoryProvider);
  }

  /**
   * Takes ready dependencies and skips the providers entirely, so no lookup happens on this path.
   */
  public static IslandProductAttributesSideEffect newInstance(IslandProductInteractor interactor,
      SchedulersFactory schedulersFactory) {
    return new IslandProductAttributesSideEffect(interactor, schedulersFactory);
  }
}
