/*
 * Supplies ChangePhoneInteractorFactoryImpl instances to a Dagger graph. Each get() creates a new
 * ChangePhoneInteractorFactoryImpl and gives it the vas, limits and packets providers without
 * resolving them. Any creation of those interactors happens later, inside the object that receives
 * the providers.
 */
package com.selmetec.youla.interactor.payments;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneInteractorFactoryImpl_Factory implements Factory<ChangePhoneInteractorFactoryImpl> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<PacketsFlowInteractor> packetsFlowInteractorProvider;

  public ChangePhoneInteractorFactoryImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    // Stores the providers only. No provider is called at construction time or in get().
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.packetsFlowInteractorProvider = packetsFlowInteractorProvider;
  }

  @Override
  public ChangePhoneInteractorFactoryImpl get() {
    // Forwards the three Provider fields unchanged, so this factory never calls get() on any of
    // them.
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }

  public static ChangePhoneInteractorFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    // Static equivalent of the constructor, used when a component wires this factory.
    return new ChangePhoneInteractorFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }

  public static ChangePhoneInteractorFactoryImpl newInstance(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    // Expects Providers in the order vas, limits, packets, the same order as the target
    // constructor.
    return new ChangePhoneInteractorFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }
}
