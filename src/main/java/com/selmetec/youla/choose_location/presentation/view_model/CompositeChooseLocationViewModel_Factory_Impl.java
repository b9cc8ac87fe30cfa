/*
 * Adapts CompositeChooseLocationViewModel_Factory to the CompositeChooseLocationViewModel.Factory
 * interface: create(handle) forwards to the delegate's get(handle). The static methods wrap one
 * adapter in an InstanceFactory, so every get on the returned provider yields that same adapter.
 */
package com.selmetec.youla.choose_location.presentation.view_model;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompositeChooseLocationViewModel_Factory_Impl implements CompositeChooseLocationViewModel.Factory {
  private final CompositeChooseLocationViewModel_Factory delegateFactory;

  CompositeChooseLocationViewModel_Factory_Impl(
      CompositeChooseLocationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CompositeChooseLocationViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  // Returns Dagger's own Provider type. The create method below does the same work but returns
  // javax.inject.Provider, for callers typed against that interface.
  public static Provider<CompositeChooseLocationViewModel.Factory> createFactoryProvider(
      CompositeChooseLocationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CompositeChooseLocationViewModel_Factory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<CompositeChooseLocationViewModel.Factory> create(
      CompositeChooseLocationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CompositeChooseLocationViewModel_Factory_Impl(delegateFactory));
  }
}
