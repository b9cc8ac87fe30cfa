/*
 * Supplies PaymentTypeInteractorFactoryImpl instances to a Dagger graph. Each get() constructs a
 * new PaymentTypeInteractorFactoryImpl and gives it the vas, limits and packets Provider objects
 * without calling them. Any resolution of those interactors is left to the receiving object.
 */
package com.selmetec.youla.interactor.payments;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTypeInteractorFactoryImpl_Factory implements Factory<PaymentTypeInteractorFactoryImpl> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<PacketsFlowInteractor> packetsFlowInteractorProvider;

  public PaymentTypeInteractorFactoryImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    // Stores the providers only. None of them is called here or in get().
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.packetsFlowInteractorProvider = packetsFlowInteractorProvider;
  }

  @Override
  public PaymentTypeInteractorFactoryImpl get() {
    // Forwards the Provider fields unchanged, so building the object triggers no creation of flow
    // interactors.
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }

  public static PaymentTypeInteractorFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    // Static equivalent of the constructor, used when a component wires this factory.
    return new PaymentTypeInteractorFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }

  public static PaymentTypeInteractorFactoryImpl newInstance(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    // Expects Providers in the order vas, limits, packets, matching the target constructor.
    return new PaymentTypeInteractorFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }
}
