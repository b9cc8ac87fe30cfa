/*
 * Implements BenefitsViewModel.Factory by forwarding create to BenefitsViewModel_Factory.get, so
 * callers supply only the SavedStateHandle.
 */
package com.selmetec.youla.activeseller.benefits.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class BenefitsViewModel_Factory_Impl implements BenefitsViewModel.Factory {
  private final BenefitsViewModel_Factory delegateFactory;

  BenefitsViewModel_Factory_Impl(BenefitsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BenefitsViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * InstanceFactory wraps a single Impl object, so every get on the returned provider gives back
   * that same factory.
   */
  public static Provider<BenefitsViewModel.Factory> create(BenefitsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BenefitsViewModel_Factory_Impl(delegateFactory));
  }
}
