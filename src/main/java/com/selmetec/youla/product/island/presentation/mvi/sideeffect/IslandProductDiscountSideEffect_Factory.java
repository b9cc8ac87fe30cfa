/*
 * Lets Dagger build IslandProductDiscountSideEffect from a discount interactor and a schedulers
 * factory. create() wraps the two providers, and get() reads both on every call and passes them to
 * newInstance(). newInstance() is also the route for building the side effect from values already
 * in hand. No result is cached here.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.product.island.dependencies.IslandProductDiscountInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductDiscountSideEffect_Factory implements Factory<IslandProductDiscountSideEffect> {
  /**
   * Read once per get() call, so how this binding is scoped decides whether separate side effects
   * share one discount interactor.
   */
  private final Provider<IslandProductDiscountInteractor> discountInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private IslandProductDiscountSideEffect_Factory(
      Provider<IslandProductDiscountInteractor> discountInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.discountInteractorProvider = discountInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public IslandProductDiscountSideEffect get() {
    // The discount interactor is fetched before the schedulers factory, following the parameter
    // order of newInstance().
    return newInstance(discountInteractorProvider.get(), schedulersFactoryProvider.get());
  }

  public static IslandProductDiscountSideEffect_Factory create(
      Provider<IslandProductDiscountInteractor> discountInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandProductDiscountSideEffect_Factory(discountInteractorProvider, schedulersFactoryProvider);
  }

  public static IslandProductDiscountSideEffect newInstance(
      IslandProductDiscountInteractor discountInteractor, SchedulersFactory schedulersFactory) {
    return new IslandProductDiscountSideEffect(discountInteractor, schedulersFactory);
  }
}
