/*
 * Builds DeliveryFlowStore instances from a DeliveryFlowReducer and a DeliveryFlowLogicSideEffect.
 * create stores their providers, get resolves both, and newInstance calls the constructor with the
 * reducer first. The scope annotation records ActivityScope, but get itself creates a new store on
 * every call. Any caching for that scope has to come from whatever wraps this factory.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation;

import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowLogicSideEffect;
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowReducer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryFlowStore_Factory implements Factory<DeliveryFlowStore> {
  // Queried on every get, so each store receives whatever reducer the provider returns at that
  // moment.
  private final Provider<DeliveryFlowReducer> reducerProvider;

  private final Provider<DeliveryFlowLogicSideEffect> sideEffectProvider;

  private DeliveryFlowStore_Factory(Provider<DeliveryFlowReducer> reducerProvider,
      Provider<DeliveryFlowLogicSideEffect> sideEffectProvider) {
    this.reducerProvider = reducerProvider;
    this.sideEffectProvider = sideEffectProvider;
  }

  @Override
  public DeliveryFlowStore get() {
    // The reducer is resolved before the side effect, matching the constructor's parameter order.
    return newInstance(reducerProvider.get(), sideEffectProvider.get());
  }

  public static DeliveryFlowStore_Factory create(Provider<DeliveryFlowReducer> reducerProvider,
      Provider<DeliveryFlowLogicSideEffect> sideEffectProvider) {
    return new DeliveryFlowStore_Factory(reducerProvider, sideEffectProvider);
  }

  public static DeliveryFlowStore newInstance(DeliveryFlowReducer reducer,
      DeliveryFlowLogicSideEffect sideEffect) {
    return new DeliveryFlowStore(reducer, sideEffect);
  }
}
