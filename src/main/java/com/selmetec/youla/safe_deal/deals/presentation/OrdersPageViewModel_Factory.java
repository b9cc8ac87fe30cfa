/*
 * Builds OrdersPageViewModel objects that need a SavedStateHandle known only at creation time
 * along with injected dependencies. That is why it implements no Factory interface and its get
 * takes the state as an argument. The four providers (schedulers, reducer, logic side effect, view
 * state mapper) are resolved on every get call and combined with the caller's state in
 * newInstance. OrdersPageViewModel_Factory_Impl wraps this class to expose it as
 * OrdersPageViewModel.Factory.
 */
package com.selmetec.youla.safe_deal.deals.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageLogicSideEffect;
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageReducer;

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
public final class OrdersPageViewModel_Factory {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<OrdersPageReducer> reducerProvider;

  private final Provider<OrdersPageLogicSideEffect> logicSideEffectProvider;

  private final Provider<OrdersPageViewStateMapper> viewStateMapperProvider;

  private OrdersPageViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OrdersPageReducer> reducerProvider,
      Provider<OrdersPageLogicSideEffect> logicSideEffectProvider,
      Provider<OrdersPageViewStateMapper> viewStateMapperProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.logicSideEffectProvider = logicSideEffectProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
  }

  // Reached through OrdersPageViewModel_Factory_Impl.create, and every call yields a new view
  // model. The reducer is also new each time when its provider is OrdersPageReducer_Factory, whose
  // get() builds a fresh reducer.
  public OrdersPageViewModel get(SavedStateHandle state) {
    return newInstance(state, schedulersFactoryProvider.get(), reducerProvider.get(), logicSideEffectProvider.get(), viewStateMapperProvider.get());
  }

  public static OrdersPageViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OrdersPageReducer> reducerProvider,
      Provider<OrdersPageLogicSideEffect> logicSideEffectProvider,
      Provider<OrdersPageViewStateMapper> viewStateMapperProvider) {
    return new OrdersPageViewModel_Factory(schedulersFactoryProvider, reducerProvider, logicSideEffectProvider, viewStateMapperProvider);
  }

  public static OrdersPageViewModel newInstance(SavedStateHandle state,
      SchedulersFactory schedulersFactory, OrdersPageReducer reducer,
      OrdersPageLogicSideEffect logicSideEffect, OrdersPageViewStateMapper viewStateMapper) {
    // The state comes first, then the injected dependencies, matching the view model constructor's
    // parameter order.
    return new OrdersPageViewModel(state, schedulersFactory, reducer, logicSideEffect, viewStateMapper);
  }
}
