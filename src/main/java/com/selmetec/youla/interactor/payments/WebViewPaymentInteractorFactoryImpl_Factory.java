/*
 * Supplies WebViewPaymentInteractorFactoryImpl instances to a Dagger graph. Each get() creates a
 * new WebViewPaymentInteractorFactoryImpl and hands it four unresolved Provider objects: vas,
 * limits, packets and tariff. Because no get() is called on them here, building the object creates
 * none of those interactors, and resolution is left to the receiving object. All four entry points
 * keep the argument order vas, limits, packets, tariff.
 */
package com.selmetec.youla.interactor.payments;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPaymentInteractorFactoryImpl_Factory implements Factory<WebViewPaymentInteractorFactoryImpl> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<PacketsFlowInteractor> packetsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  /**
   * Keeps the four providers exactly as received. Nothing is resolved at construction time.
   */
  public WebViewPaymentInteractorFactoryImpl_Factory(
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
  public WebViewPaymentInteractorFactoryImpl get() {
    // Provider references are forwarded unchanged. Each call yields a new object, but any flow
    // interactor it later obtains comes from these shared providers.
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  public static WebViewPaymentInteractorFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    // Static equivalent of the constructor, used when a component wires this factory.
    return new WebViewPaymentInteractorFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider, tariffFlowInteractorProvider);
  }

  public static WebViewPaymentInteractorFactoryImpl newInstance(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<PacketsFlowInteractor> packetsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider) {
    // Expects Providers, not interactor instances, in the same order as the target constructor.
    return new WebViewPaymentInteractorFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, packetsFlowInteractorProvider, tariffFlowInteractorProvider);
  }
}
