/*
 * Supplies CallMeInteractorFactoryImpl instances to a Dagger graph. Each get() builds a new
 * CallMeInteractorFactoryImpl and hands it the four Provider objects unresolved: limits, call-me,
 * packets and tariff. Resolution is therefore left to the created object, and nothing is
 * instantiated while the factory runs. The order limits, callMe, packets, tariff is the same in
 * the constructor, create, newInstance and the target constructor.
 */
package com.selmetec.youla.interactor.payments;

import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.CallMeInteractorImpl;
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallMeInteractorFactoryImpl_Factory implements Factory<CallMeInteractorFactoryImpl> {
  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<CallMeInteractorImpl> callMeInteractorProvider;

  private final Provider<PacketsFlowInteractor> packetsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  /**
   * Keeps the providers exactly as received. Neither this constructor nor get() calls any of them.
   */
  public CallMeInteractorFactoryImpl_Factory(
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<CallMeInteractorImpl> callMeInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.callMeInteractorProvider = callMeInteractorProvider;
    this.packetsFlowInteractorProvider = packetsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  @Override
  public CallMeInteractorFactoryImpl get() {
    // Passes Provider references through instead of resolved values. Creating a
    // CallMeInteractorFactoryImpl therefore does not create a CallMeInteractorImpl or any flow
    // interactor.
    return newInstance(limitsFlowInteractorProvider, callMeInteractorProvider, packetsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  public static CallMeInteractorFactoryImpl_Factory create(
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<CallMeInteractorImpl> callMeInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    // Static equivalent of the constructor, used when a component wires this factory.
    return new CallMeInteractorFactoryImpl_Factory(limitsFlowInteractorProvider, callMeInteractorProvider, packetsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  public static CallMeInteractorFactoryImpl newInstance(
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<CallMeInteractorImpl> callMeInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    // Takes and forwards Providers, so code that calls this directly must pass providers, not
    // instances, in the order shown.
    return new CallMeInteractorFactoryImpl(limitsFlowInteractorProvider, callMeInteractorProvider, packetsFlowInteractorProvider, tariffFlowInteractorProvider);
  }
}
