/*
 * Dagger factory for InsufficientWalletCoinInteractorFactoryImpl. Most such factories resolve
 * their providers, but this one passes the three Provider objects themselves to the impl's
 * constructor, so the impl receives providers for the vas, limits and packets flow interactors
 * rather than instances. No provider's get is called here.
 */
package com.selmetec.youla.interactor.payments;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsufficientWalletCoinInteractorFactoryImpl_Factory implements Factory<InsufficientWalletCoinInteractorFactoryImpl> {
  /**
   * Each of the three provider fields is set once and handed unchanged to every impl this factory
   * builds, so all those impls share the same providers.
   */
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<PacketsFlowInteractor> packetsFlowInteractorProvider;

  public InsufficientWalletCoinInteractorFactoryImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.packetsFlowInteractorProvider = packetsFlowInteractorProvider;
  }

  @Override
  public InsufficientWalletCoinInteractorFactoryImpl get() {
    // The providers themselves are passed, not their values, so no dependency is resolved at this
    // point. Each get still returns a new impl that holds these same three providers.
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }

  public static InsufficientWalletCoinInteractorFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    return new InsufficientWalletCoinInteractorFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }

  /**
   * This static entry takes Providers to match the impl's constructor signature, so a direct
   * caller must also wrap its dependencies in Provider instances.
   */
  public static InsufficientWalletCoinInteractorFactoryImpl newInstance(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider) {
    return new InsufficientWalletCoinInteractorFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider);
  }
}
