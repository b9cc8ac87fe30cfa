/*
 * Creates IslandProductPublishSideEffect for Dagger from a publish interactor, a schedulers
 * factory, a resource provider and a can-promote-product provider. create() stores the four
 * providers. Each get() resolves them in declaration order and forwards the results to
 * newInstance(), which runs the constructor. No instance is cached, so repeated get() calls
 * produce separate side effects that share dependencies only when those bindings are scoped.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.product.island.dependencies.IslandProductPublishInteractor;
import com.selmetec.youla.providers.CanPromoteProductProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductPublishSideEffect_Factory implements Factory<IslandProductPublishSideEffect> {
  private final Provider<IslandProductPublishInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The doubled name comes from one Provider per dependency: its get() returns a ResourceProvider,
   * and that object is what the side effect receives.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Same pattern: the side effect receives the CanPromoteProductProvider object itself, not a
   * value computed from it here.
   */
  private final Provider<CanPromoteProductProvider> canPromoteProductProviderProvider;

  private IslandProductPublishSideEffect_Factory(
      Provider<IslandProductPublishInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CanPromoteProductProvider> canPromoteProductProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.canPromoteProductProviderProvider = canPromoteProductProviderProvider;
  }

  @Override
  public IslandProductPublishSideEffect get() {
    // Four provider calls, then one constructor call; if resourceProviderProvider throws,
    // canPromoteProductProviderProvider is not asked and no side effect is created.
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get(), canPromoteProductProviderProvider.get());
  }

  public static IslandProductPublishSideEffect_Factory create(
      Provider<IslandProductPublishInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CanPromoteProductProvider> canPromoteProductProviderProvider) {
    return new IslandProductPublishSideEffect_Factory(interactorProvider, schedulersFactoryProvider, resourceProviderProvider, canPromoteProductProviderProvider);
  }

  /**
   * The interactor here is the publish interactor, not the IslandProductInteractor taken by the
   * delivery-own, owner-buttons and photos factories.
   */
  public static IslandProductPublishSideEffect newInstance(
      IslandProductPublishInteractor interactor, SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider, CanPromoteProductProvider canPromoteProductProvider) {
    return new IslandProductPublishSideEffect(interactor, schedulersFactory, resourceProvider, canPromoteProductProvider);
  }
}
