/*
 * Exposes DeliveryConfirmationViewModel_Factory through the DeliveryConfirmationViewModel.Factory
 * interface. create(SavedStateHandle) forwards the handle to the delegate's get, which resolves
 * the remaining dependencies. Both static methods wrap a new adapter in InstanceFactory, so the
 * returned provider hands out that one adapter every time.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryConfirmationViewModel_Factory_Impl implements DeliveryConfirmationViewModel.Factory {
  private final DeliveryConfirmationViewModel_Factory delegateFactory;

  DeliveryConfirmationViewModel_Factory_Impl(
      DeliveryConfirmationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // The two static methods differ only in the returned provider type: javax.inject.Provider here,
  // dagger.internal.Provider below.
  public static javax.inject.Provider<DeliveryConfirmationViewModel.Factory> create(
      DeliveryConfirmationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeliveryConfirmationViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<DeliveryConfirmationViewModel.Factory> createFactoryProvider(
      DeliveryConfirmationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeliveryConfirmationViewModel_Factory_Impl(delegateFactory));
  }

  @Override
  public DeliveryConfirmationViewModel create(SavedStateHandle stateHandle) {
    // Adds no state of its own. Every call yields a new view model built by the delegate.
    return delegateFactory.get(stateHandle);
  }
}
