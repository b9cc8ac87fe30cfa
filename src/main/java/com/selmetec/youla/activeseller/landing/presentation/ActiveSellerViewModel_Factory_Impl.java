/*
 * Adapts ActiveSellerViewModel_Factory to the ActiveSellerViewModel.Factory interface by
 * forwarding the SavedStateHandle from create to the delegate's get.
 */
package com.selmetec.youla.activeseller.landing.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveSellerViewModel_Factory_Impl implements ActiveSellerViewModel.Factory {
  private final ActiveSellerViewModel_Factory delegateFactory;

  ActiveSellerViewModel_Factory_Impl(ActiveSellerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ActiveSellerViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ActiveSellerViewModel.Factory> create(
      ActiveSellerViewModel_Factory delegateFactory) {
    // Wraps a single adapter in an InstanceFactory, so the returned provider always yields that
    // same adapter object.
    return InstanceFactory.create(new ActiveSellerViewModel_Factory_Impl(delegateFactory));
  }
}
