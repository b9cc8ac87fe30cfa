/*
 * Supplies PopupInteractorFactoryImpl instances to a Dagger graph. Each get() builds a new object
 * and passes it the vas, limits and packets Provider references as they are. No flow interactor is
 * created by this factory, and the created object decides when to resolve them.
 */
package com.selmetec.youla.interactor.payments;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupInteractorFactoryImpl_Factory implements Factory<PopupInteractorFactoryImpl> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<PacketsFlowInteractor> packetsFlowInteractorProvider;

  public PopupInteractorFactoryImpl_Factory(Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    // Stores the three providers as given without calling them.
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.packetsFlowInteractorProvider = packetsFlowInteractorProvider;
  }

  @Override
  public PopupInteractorFactoryImpl get() {
    // Passes the Provider fields rather than provider.get() results, so construction has no effect
    // on the flow interactors.
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }

  public static PopupInteractorFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    // Static equivalent of the constructor, used when a component wires this factory.
    return new PopupInteractorFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }

  public static PopupInteractorFactoryImpl newInstance(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    // Takes and forwards Providers in the order vas, limits, packets. Callers must pass providers,
    // not instances.
    return new PopupInteractorFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }
}
