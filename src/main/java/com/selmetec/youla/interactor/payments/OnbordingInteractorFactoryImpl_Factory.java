/*
 * Supplies OnbordingInteractorFactoryImpl instances to a Dagger graph. Each get() builds a new
 * object and hands it the onbodringInteractorProvider and tariffFlowInteractorProvider references
 * unresolved. Neither interactor is created by the factory itself.
 */
package com.selmetec.youla.interactor.payments;

import com.selmetec.youla.tariff.domain.interactors.OnbordingInteractorImpl;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnbordingInteractorFactoryImpl_Factory implements Factory<OnbordingInteractorFactoryImpl> {
  private final Provider<OnbordingInteractorImpl> onbodringInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  public OnbordingInteractorFactoryImpl_Factory(
      Provider<OnbordingInteractorImpl> onbodringInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    // Keeps the providers as received. The field name is used as it stands throughout this file.
    this.onbodringInteractorProvider = onbodringInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  @Override
  public OnbordingInteractorFactoryImpl get() {
    // Passes the two Providers rather than their values. The created object can call get() on them
    // only when it needs an interactor.
    return newInstance(onbodringInteractorProvider, tariffFlowInteractorProvider);
  }

  public static OnbordingInteractorFactoryImpl_Factory create(
      Provider<OnbordingInteractorImpl> onbodringInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new OnbordingInteractorFactoryImpl_Factory(onbodringInteractorProvider, tariffFlowInteractorProvider);
  }

  /**
   * Takes and forwards Providers, so code that calls this directly must pass providers in the
   * order onbording, then tariff.
   */
  public static OnbordingInteractorFactoryImpl newInstance(
      Provider<OnbordingInteractorImpl> onbodringInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    return new OnbordingInteractorFactoryImpl(onbodringInteractorProvider, tariffFlowInteractorProvider);
  }
}
