/*
 * Creates IslandProductOwnerButtonsSideEffect for Dagger from the island product interactor and a
 * schedulers factory. create() stores the two providers, get() resolves both on each call, and
 * newInstance() runs the constructor, so each get() returns a new side effect.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductOwnerButtonsSideEffect_Factory implements Factory<IslandProductOwnerButtonsSideEffect> {
  /**
   * The delivery-own and photos factories also take an IslandProductInteractor provider; whether
   * they all receive one interactor depends on that binding's scope.
   */
  private final Provider<IslandProductInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private IslandProductOwnerButtonsSideEffect_Factory(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public IslandProductOwnerButtonsSideEffect get() {
    // If interactorProvider.get() throws, schedulersFactoryProvider is never asked.
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get());
  }

  public static IslandProductOwnerButtonsSideEffect_Factory create(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandProductOwnerButtonsSideEffect_Factory(interactorProvider, schedulersFactoryProvider);
  }

  public static IslandProductOwnerButtonsSideEffect newInstance(IslandProductInteractor interactor,
      SchedulersFactory schedulersFactory) {
    return new IslandProductOwnerButtonsSideEffect(interactor, schedulersFactory);
  }
}
