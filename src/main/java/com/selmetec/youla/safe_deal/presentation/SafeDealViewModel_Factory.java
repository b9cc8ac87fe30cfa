/*
 * Creates SafeDealViewModel objects that need a SavedStateHandle known only at runtime, along with
 * four injected dependencies. Because of that extra argument it does not implement Dagger's
 * Factory interface, so callers use get(savedStateHandle), as SafeDealViewModel_Factory_Impl does.
 * Each get resolves the four providers anew and passes them, with the handle, to newInstance,
 * which calls the constructor.
 */
package com.selmetec.youla.safe_deal.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.safe_deal.domain.SafeDealLogicSideEffect;
import com.selmetec.youla.safe_deal.domain.SafeDealReducer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SafeDealViewModel_Factory {
  // The providers are stored rather than resolved, so each view model receives whatever the
  // providers return at that moment. For example, it gets a fresh reducer if the reducer provider
  // builds one per call.
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SafeDealReducer> reducerProvider;

  private final Provider<SafeDealLogicSideEffect> logicSideEffectProvider;

  private final Provider<SafeDealViewStateMapper> viewStateMapperProvider;

  private SafeDealViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SafeDealReducer> reducerProvider,
      Provider<SafeDealLogicSideEffect> logicSideEffectProvider,
      Provider<SafeDealViewStateMapper> viewStateMapperProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.logicSideEffectProvider = logicSideEffectProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
  }

  // The handle comes from the caller and is placed first, ahead of the injected values, matching
  // the constructor's parameter order.
  public SafeDealViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, schedulersFactoryProvider.get(), reducerProvider.get(), logicSideEffectProvider.get(), viewStateMapperProvider.get());
  }

  public static SafeDealViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SafeDealReducer> reducerProvider,
      Provider<SafeDealLogicSideEffect> logicSideEffectProvider,
      Provider<SafeDealViewStateMapper> viewStateMapperProvider) {
    return new SafeDealViewModel_Factory(schedulersFactoryProvider, reducerProvider, logicSideEffectProvider, viewStateMapperProvider);
  }

  public static SafeDealViewModel newInstance(SavedStateHandle savedStateHandle,
      SchedulersFactory schedulersFactory, SafeDealReducer reducer,
      SafeDealLogicSideEffect logicSideEffect, SafeDealViewStateMapper viewStateMapper) {
    return new SafeDealViewModel(savedStateHandle, schedulersFactory, reducer, logicSideEffect, viewStateMapper);
  }
}
