/*
 * Assembles DeliveryConfirmationViewModel instances. The SavedStateHandle comes from the caller,
 * while SchedulersFactory, DeliveryConfirmationStateMapper and DeliveryFlowStore come from stored
 * providers. get combines the handle with freshly resolved provider values and forwards all four
 * to newInstance. DeliveryConfirmationViewModel_Factory_Impl maps its create(SavedStateHandle)
 * onto this get.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;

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
public final class DeliveryConfirmationViewModel_Factory {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<DeliveryConfirmationStateMapper> stateMapperProvider;

  // DeliveryAddressViewModel_Factory requests the same DeliveryFlowStore type. Whether both view
  // models receive one instance depends on how this provider scopes the store.
  private final Provider<DeliveryFlowStore> deliveryFlowStoreProvider;

  private DeliveryConfirmationViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DeliveryConfirmationStateMapper> stateMapperProvider,
      Provider<DeliveryFlowStore> deliveryFlowStoreProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.deliveryFlowStoreProvider = deliveryFlowStoreProvider;
  }

  // This is not an override of Factory.get. The extra handle parameter is why the class implements
  // no Factory interface.
  public DeliveryConfirmationViewModel get(SavedStateHandle stateHandle) {
    return newInstance(stateHandle, schedulersFactoryProvider.get(), stateMapperProvider.get(), deliveryFlowStoreProvider.get());
  }

  public static DeliveryConfirmationViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DeliveryConfirmationStateMapper> stateMapperProvider,
      Provider<DeliveryFlowStore> deliveryFlowStoreProvider) {
    return new DeliveryConfirmationViewModel_Factory(schedulersFactoryProvider, stateMapperProvider, deliveryFlowStoreProvider);
  }

  // Static and provider-free, so a view model can be built from ready values, with the handle
  // first.
  public static DeliveryConfirmationViewModel newInstance(SavedStateHandle stateHandle,
      SchedulersFactory schedulersFactory, DeliveryConfirmationStateMapper stateMapper,
      DeliveryFlowStore deliveryFlowStore) {
    return new DeliveryConfirmationViewModel(stateHandle, schedulersFactory, stateMapper, deliveryFlowStore);
  }
}
