/*
 * Adapts AdditionalServicesViewModel_Factory to the AdditionalServicesViewModel.Factory interface:
 * create(handle) simply forwards the handle to the delegate's get. The static helpers wrap a new
 * adapter in InstanceFactory, a provider that returns that one adapter on every call.
 */
package com.selmetec.youla.additional_services.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class AdditionalServicesViewModel_Factory_Impl implements AdditionalServicesViewModel.Factory {
  private final AdditionalServicesViewModel_Factory delegateFactory;

  AdditionalServicesViewModel_Factory_Impl(AdditionalServicesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AdditionalServicesViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<AdditionalServicesViewModel.Factory> createFactoryProvider(AdditionalServicesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AdditionalServicesViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as createFactoryProvider, but typed as javax.inject.Provider for callers that need that
   * interface.
   */
  public static javax.inject.Provider<AdditionalServicesViewModel.Factory> create(AdditionalServicesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AdditionalServicesViewModel_Factory_Impl(delegateFactory));
  }
}
