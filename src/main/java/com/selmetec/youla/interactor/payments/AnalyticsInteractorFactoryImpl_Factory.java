/*
 * Supplies AnalyticsInteractorFactoryImpl instances to a Dagger graph. Unlike factories that
 * resolve their inputs, get() passes the four Provider objects themselves, unresolved, through
 * newInstance into the AnalyticsInteractorFactoryImpl constructor. No flow interactor is created
 * while the object is built. The created object receives the providers and decides if and when to
 * call get() on them. Each get() here still builds a new AnalyticsInteractorFactoryImpl.
 */
package com.selmetec.youla.interactor.payments;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsInteractorFactoryImpl_Factory implements Factory<AnalyticsInteractorFactoryImpl> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<PacketsFlowInteractor> packetsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  /**
   * Stores the four providers as given. No provider is called here or in get(), so this factory
   * never creates any of the flow interactors itself.
   */
  public AnalyticsInteractorFactoryImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.packetsFlowInteractorProvider = packetsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
  }

  @Override
  public AnalyticsInteractorFactoryImpl get() {
    // The fields are forwarded as Provider references rather than provider.get() results. Building
    // the object therefore has no side effect on the vas, limits, packets or tariff interactors.
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  public static AnalyticsInteractorFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    // Same as the constructor. It is the static form used when wiring this factory into a
    // component.
    return new AnalyticsInteractorFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  public static AnalyticsInteractorFactoryImpl newInstance(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    // Both newInstance and the constructor it calls take Providers, so code that calls this
    // directly must also pass providers, not interactor instances.
    return new AnalyticsInteractorFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider, tariffFlowInteractorProvider);
  }
}
