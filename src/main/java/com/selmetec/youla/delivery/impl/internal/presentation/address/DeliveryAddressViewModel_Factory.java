/*
 * Assembles DeliveryAddressViewModel instances that need a SavedStateHandle supplied at runtime as
 * well as injected dependencies. The class stores providers for SchedulersFactory,
 * DeliveryAddressStateMapper and DeliveryFlowStore. get takes the handle from the caller, resolves
 * the three providers and passes all four values to newInstance. It implements no Factory
 * interface, whose get takes no arguments and so could not receive the handle.
 * DeliveryAddressViewModel_Factory_Impl maps its create method onto this get.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.address;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryFlowStore;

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
public final class DeliveryAddressViewModel_Factory {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<DeliveryAddressStateMapper> stateMapperProvider;

  private final Provider<DeliveryFlowStore> deliveryFlowStoreProvider;

  private DeliveryAddressViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DeliveryAddressStateMapper> stateMapperProvider,
      Provider<DeliveryFlowStore> deliveryFlowStoreProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.deliveryFlowStoreProvider = deliveryFlowStoreProvider;
  }

  // The handle comes from the caller on each call, while the other three arguments are resolved
  // from the providers at that moment. Java evaluates the arguments left to right, in the
  // constructor's parameter order. If any provider throws, no view model is built.
  public DeliveryAddressViewModel get(SavedStateHandle stateHandle) {
    return newInstance(stateHandle, schedulersFactoryProvider.get(), stateMapperProvider.get(), deliveryFlowStoreProvider.get());
  }

  public static DeliveryAddressViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DeliveryAddressStateMapper> stateMapperProvider,
      Provider<DeliveryFlowStore> deliveryFlowStoreProvider) {
    return new DeliveryAddressViewModel_Factory(schedulersFactoryProvider, stateMapperProvider, deliveryFlowStoreProvider);
  }

  // Takes every value ready-made, so the view model can be built without providers.
  public static DeliveryAddressViewModel newInstance(SavedStateHandle stateHandle,
      SchedulersFactory schedulersFactory, DeliveryAddressStateMapper stateMapper,
      DeliveryFlowStore deliveryFlowStore) {
    return new DeliveryAddressViewModel(stateHandle, schedulersFactory, stateMapper, deliveryFlowStore);
  }
}
