/*
 * Adapts DeliveryFlowViewModel_Factory to the DeliveryFlowViewModel.Factory interface, forwarding
 * each create call to the delegate's get with the same handle.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.flow;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class DeliveryFlowViewModel_Factory_Impl implements DeliveryFlowViewModel.Factory {
  private final DeliveryFlowViewModel_Factory delegateFactory;

  DeliveryFlowViewModel_Factory_Impl(DeliveryFlowViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeliveryFlowViewModel create(SavedStateHandle savedStateHandle) {
    // No caching: each create produces a new view model, because the delegate builds one per call.
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * InstanceFactory holds one adapter, so every get on the returned provider yields that same
   * adapter. Fresh view models still come from each create call made on it.
   */
  public static Provider<DeliveryFlowViewModel.Factory> createFactoryProvider(
      DeliveryFlowViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeliveryFlowViewModel_Factory_Impl(delegateFactory));
  }

  // Same as createFactoryProvider, typed as a javax.inject.Provider.
  public static javax.inject.Provider<DeliveryFlowViewModel.Factory> create(
      DeliveryFlowViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeliveryFlowViewModel_Factory_Impl(delegateFactory));
  }
}
