/*
 * Builds IslandProductActionButtonsSideEffect objects from three providers: the product
 * interactor, a SchedulersFactory and an AnalyticsTracker. create captures the providers. get
 * resolves all three on each call in that order and passes them to newInstance, which forwards
 * them positionally to the constructor. The factory keeps no instance, so any sharing of
 * dependencies is up to the providers.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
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
public final class IslandProductActionButtonsSideEffect_Factory implements Factory<IslandProductActionButtonsSideEffect> {
  private final Provider<IslandProductInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private IslandProductActionButtonsSideEffect_Factory(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Providers are resolved left to right in the argument list, so if a provider has side effects,
   * the interactor's provider runs before the scheduler and tracker providers.
   */
  @Override
  public IslandProductActionButtonsSideEffect get() {
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static IslandProductActionButtonsSideEffect_Factory create(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new IslandProductActionButtonsSideEffect_Factory(interactorProvider, schedulersFactoryProvider, analyticsTrackerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the side effect without going
   * through providers.
   */
  public static IslandProductActionButtonsSideEffect newInstance(IslandProductInteractor interactor,
      SchedulersFactory schedulersFactory, AnalyticsTracker analyticsTracker) {
    return new IslandProductActionButtonsSideEffect(interactor, schedulersFactory, analyticsTracker);
  }
}
