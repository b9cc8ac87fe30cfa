/*
 * Builds DeliveryFlowViewModel objects from a SavedStateHandle that the caller supplies on each
 * call, plus five dependencies read from stored providers at that same moment. Because get needs
 * an argument, this class does not implement the single-method provider interface the other
 * factories use. DeliveryFlowViewModel_Factory_Impl adapts it to the view model's own Factory
 * interface instead. newInstance is the provider-free path that takes all six values directly.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.flow;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.delivery.impl.internal.domain.mapper.ChooseLocationConfigMapper;
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryFlowStore;
import com.selmetec.youla.domain.provider.CurrentFilterProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryFlowViewModel_Factory {
  /**
   * The five providers are kept as-is and queried only inside get, so creating this factory builds
   * nothing.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CurrentFilterProvider> currentFilterProviderProvider;

  private final Provider<ChooseLocationConfigMapper> chooseLocationConfigMapperProvider;

  private final Provider<DeliveryFlowStore> deliveryFlowStoreProvider;

  private DeliveryFlowViewModel_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentFilterProvider> currentFilterProviderProvider,
      Provider<ChooseLocationConfigMapper> chooseLocationConfigMapperProvider,
      Provider<DeliveryFlowStore> deliveryFlowStoreProvider) {
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.currentFilterProviderProvider = currentFilterProviderProvider;
    this.chooseLocationConfigMapperProvider = chooseLocationConfigMapperProvider;
    this.deliveryFlowStoreProvider = deliveryFlowStoreProvider;
  }

  /**
   * Every call returns a new view model and calls each of the five providers once. For example,
   * two calls with handles A and B give two distinct view models holding A and B, after ten
   * provider calls in total.
   */
  public DeliveryFlowViewModel get(SavedStateHandle savedStateHandle) {
    // The caller's handle goes first, and the provider results follow in constructor order,
    // evaluated left to right. A throw from any provider stops construction before the view model
    // exists.
    return newInstance(savedStateHandle, currentUserInfoProviderProvider.get(), schedulersFactoryProvider.get(), currentFilterProviderProvider.get(), chooseLocationConfigMapperProvider.get(), deliveryFlowStoreProvider.get());
  }

  public static DeliveryFlowViewModel_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentFilterProvider> currentFilterProviderProvider,
      Provider<ChooseLocationConfigMapper> chooseLocationConfigMapperProvider,
      Provider<DeliveryFlowStore> deliveryFlowStoreProvider) {
    return new DeliveryFlowViewModel_Factory(currentUserInfoProviderProvider, schedulersFactoryProvider, currentFilterProviderProvider, chooseLocationConfigMapperProvider, deliveryFlowStoreProvider);
  }

  /**
   * Takes every dependency as a value, so a caller can build the view model without providers, for
   * example with hand-made collaborators.
   */
  public static DeliveryFlowViewModel newInstance(SavedStateHandle savedStateHandle,
      CurrentUserInfoProvider currentUserInfoProvider, SchedulersFactory schedulersFactory,
      CurrentFilterProvider currentFilterProvider,
      ChooseLocationConfigMapper chooseLocationConfigMapper,
      DeliveryFlowStore deliveryFlowStore) {
    return new DeliveryFlowViewModel(savedStateHandle, currentUserInfoProvider, schedulersFactory, currentFilterProvider, chooseLocationConfigMapper, deliveryFlowStore);
  }
}
