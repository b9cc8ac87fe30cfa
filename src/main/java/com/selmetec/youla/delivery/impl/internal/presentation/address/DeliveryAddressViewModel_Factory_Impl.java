/*
 * Adapts DeliveryAddressViewModel_Factory to the DeliveryAddressViewModel.Factory interface, so a
 * caller can pass a SavedStateHandle through create. Both static methods wrap a new adapter in
 * InstanceFactory, whose provider returns that same adapter on every get.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.address;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryAddressViewModel_Factory_Impl implements DeliveryAddressViewModel.Factory {
  private final DeliveryAddressViewModel_Factory delegateFactory;

  DeliveryAddressViewModel_Factory_Impl(DeliveryAddressViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // create and createFactoryProvider build the same adapter. They differ only in the declared
  // provider type: javax.inject.Provider here, dagger.internal.Provider below.
  public static javax.inject.Provider<DeliveryAddressViewModel.Factory> create(
      DeliveryAddressViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeliveryAddressViewModel_Factory_Impl(delegateFactory));
  }

  public static Provider<DeliveryAddressViewModel.Factory> createFactoryProvider(
      DeliveryAddressViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeliveryAddressViewModel_Factory_Impl(delegateFactory));
  }

  @Override
  public DeliveryAddressViewModel create(SavedStateHandle stateHandle) {
    return delegateFactory.get(stateHandle);
  }
}
