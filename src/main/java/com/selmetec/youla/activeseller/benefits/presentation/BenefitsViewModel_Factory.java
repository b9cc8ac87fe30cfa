/*
 * Holds providers for everything a BenefitsViewModel needs except its SavedStateHandle, which the
 * caller passes into get at creation time. Its get takes that extra argument, so it cannot
 * implement Factory's no-argument get. BenefitsViewModel_Factory_Impl adapts it to
 * BenefitsViewModel.Factory.
 */
package com.selmetec.youla.activeseller.benefits.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.activeseller.benefits.domain.BenefitsReducer;
import com.selmetec.youla.activeseller.benefits.domain.side_effect.BenefitsLogicSideEffect;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class BenefitsViewModel_Factory {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<BenefitsLogicSideEffect> effectProvider;

  private final Provider<BenefitsReducer> reducerProvider;

  private final Provider<BenefitsViewStateMapper> viewStateMapperProvider;

  public BenefitsViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<BenefitsLogicSideEffect> effectProvider, Provider<BenefitsReducer> reducerProvider,
      Provider<BenefitsViewStateMapper> viewStateMapperProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.effectProvider = effectProvider;
    this.reducerProvider = reducerProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
  }

  /**
   * Each call pulls the schedulers factory, side effect, reducer and view state mapper from their
   * providers and builds a new view model. The handle is passed through untouched as the first
   * constructor argument.
   */
  public BenefitsViewModel get(SavedStateHandle handle) {
    return newInstance(handle, schedulersFactoryProvider.get(), effectProvider.get(), reducerProvider.get(), viewStateMapperProvider.get());
  }

  public static BenefitsViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<BenefitsLogicSideEffect> effectProvider, Provider<BenefitsReducer> reducerProvider,
      Provider<BenefitsViewStateMapper> viewStateMapperProvider) {
    return new BenefitsViewModel_Factory(schedulersFactoryProvider, effectProvider, reducerProvider, viewStateMapperProvider);
  }

  /**
   * Static path for building the view model from ready objects, in the constructor's order with
   * the handle first.
   */
  public static BenefitsViewModel newInstance(SavedStateHandle handle,
      SchedulersFactory schedulersFactory, BenefitsLogicSideEffect effect,
      BenefitsReducer reducer, BenefitsViewStateMapper viewStateMapper) {
    return new BenefitsViewModel(handle, schedulersFactory, effect, reducer, viewStateMapper);
  }
}
