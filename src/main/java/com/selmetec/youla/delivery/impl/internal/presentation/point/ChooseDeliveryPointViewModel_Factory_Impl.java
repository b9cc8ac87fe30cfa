/*
 * Adapts ChooseDeliveryPointViewModel_Factory to the view model's Factory interface: create passes
 * the SavedStateHandle to the delegate and returns a new view model. Both static methods wrap one
 * new adapter in an InstanceFactory, whose get returns that same adapter every time.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class ChooseDeliveryPointViewModel_Factory_Impl implements ChooseDeliveryPointViewModel.Factory {
  private final ChooseDeliveryPointViewModel_Factory delegateFactory;

  ChooseDeliveryPointViewModel_Factory_Impl(ChooseDeliveryPointViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChooseDeliveryPointViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ChooseDeliveryPointViewModel.Factory> createFactoryProvider(
      ChooseDeliveryPointViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChooseDeliveryPointViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same kind of adapter as createFactoryProvider, typed as javax.inject.Provider for
   * callers that use that interface.
   */
  public static javax.inject.Provider<ChooseDeliveryPointViewModel.Factory> create(
      ChooseDeliveryPointViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChooseDeliveryPointViewModel_Factory_Impl(delegateFactory));
  }
}
