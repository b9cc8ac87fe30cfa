/*
 * Supplies IslandProductPhotosSideEffect to Dagger using the island product interactor and a
 * schedulers factory. The component builds this factory through create(). get() then reads both
 * providers on each call and passes the values to newInstance(), which constructs a new side
 * effect without caching it.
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
public final class IslandProductPhotosSideEffect_Factory implements Factory<IslandProductPhotosSideEffect> {
  /**
   * Resolved in get() rather than here, so creating the factory does not build the interactor.
   */
  private final Provider<IslandProductInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private IslandProductPhotosSideEffect_Factory(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public IslandProductPhotosSideEffect get() {
    // Each call makes two provider calls and one constructor call; a throwing interactor provider
    // leaves the schedulers provider unused.
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get());
  }

  public static IslandProductPhotosSideEffect_Factory create(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandProductPhotosSideEffect_Factory(interactorProvider, schedulersFactoryProvider);
  }

  public static IslandProductPhotosSideEffect newInstance(IslandProductInteractor interactor,
      SchedulersFactory schedulersFactory) {
    return new IslandProductPhotosSideEffect(interactor, schedulersFactory);
  }
}
