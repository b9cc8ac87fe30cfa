/*
 * Builds ActiveSellerViewModel objects, which need a SavedStateHandle that is known only at
 * creation time, along with four injected dependencies. Unlike the other factories, this class
 * does not implement Factory. Its get takes the handle as a parameter and reads the schedulers,
 * logic side effect, reducer and view-state mapper from their providers. It then hands all five
 * values to newInstance. ActiveSellerViewModel_Factory_Impl calls this get to serve
 * ActiveSellerViewModel.Factory.
 */
package com.selmetec.youla.activeseller.landing.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.activeseller.landing.domain.ActiveSellerLogicSideEffect;
import com.selmetec.youla.activeseller.landing.domain.ActiveSellerReducer;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerViewModel_Factory {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The logic side effect and reducer are requested once per view model, so whether they are
   * shared depends on their bindings.
   */
  private final Provider<ActiveSellerLogicSideEffect> logicSideEffectProvider;

  private final Provider<ActiveSellerReducer> reducerProvider;

  private final Provider<ActiveSellerViewStateMapper> viewStateMapperProvider;

  public ActiveSellerViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ActiveSellerLogicSideEffect> logicSideEffectProvider,
      Provider<ActiveSellerReducer> reducerProvider,
      Provider<ActiveSellerViewStateMapper> viewStateMapperProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.logicSideEffectProvider = logicSideEffectProvider;
    this.reducerProvider = reducerProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
  }

  public static ActiveSellerViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ActiveSellerLogicSideEffect> logicSideEffectProvider,
      Provider<ActiveSellerReducer> reducerProvider,
      Provider<ActiveSellerViewStateMapper> viewStateMapperProvider) {
    return new ActiveSellerViewModel_Factory(schedulersFactoryProvider, logicSideEffectProvider, reducerProvider, viewStateMapperProvider);
  }

  /**
   * The handle comes first, followed by the injected values in the order the constructor expects.
   */
  public static ActiveSellerViewModel newInstance(SavedStateHandle handle,
      SchedulersFactory schedulersFactory, ActiveSellerLogicSideEffect logicSideEffect,
      ActiveSellerReducer reducer, ActiveSellerViewStateMapper viewStateMapper) {
    return new ActiveSellerViewModel(handle, schedulersFactory, logicSideEffect, reducer, viewStateMapper);
  }

  /**
   * Each call yields a new view model with fresh provider lookups, and the handle is passed
   * through unchanged.
   */
  public ActiveSellerViewModel get(SavedStateHandle handle) {
    return newInstance(handle, schedulersFactoryProvider.get(), logicSideEffectProvider.get(), reducerProvider.get(), viewStateMapperProvider.get());
  }
}
