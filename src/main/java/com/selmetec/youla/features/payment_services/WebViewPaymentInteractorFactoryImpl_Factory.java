/*
 * Supplies WebViewPaymentInteractorFactoryImpl objects to Dagger from four providers: the vas,
 * limits and tariff flow interactors and a PayWebViewInteractorImpl. create() builds the factory
 * once from those providers. Each get() forwards all four, unresolved, to newInstance, which
 * constructs a new target per call. No instance is cached and no dependency is obtained here, so
 * lifetime and resolution are governed by the supplied providers and by the built object.
 */
package com.selmetec.youla.features.payment_services;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.PayWebViewInteractorImpl;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewPaymentInteractorFactoryImpl_Factory implements Factory<WebViewPaymentInteractorFactoryImpl> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  /**
   * This holds a provider of the concrete web-view payment interactor class, and it is passed last
   * in every call chain in this class.
   */
  private final Provider<PayWebViewInteractorImpl> payWebViewInteractorImplProvider;

  private WebViewPaymentInteractorFactoryImpl_Factory(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<PayWebViewInteractorImpl> payWebViewInteractorImplProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.payWebViewInteractorImplProvider = payWebViewInteractorImplProvider;
  }

  @Override
  public WebViewPaymentInteractorFactoryImpl get() {
    // This uses the same four providers on every call and produces a new
    // WebViewPaymentInteractorFactoryImpl each time. The order is vas, limits, tariff, web view.
    return newInstance(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, payWebViewInteractorImplProvider);
  }

  public static WebViewPaymentInteractorFactoryImpl_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<PayWebViewInteractorImpl> payWebViewInteractorImplProvider) {
    return new WebViewPaymentInteractorFactoryImpl_Factory(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, payWebViewInteractorImplProvider);
  }

  /**
   * The parameters are javax.inject.Provider, which lets get() pass its dagger.internal.Provider
   * fields directly. Callers outside Dagger can use this static method with any providers of
   * matching types.
   */
  public static WebViewPaymentInteractorFactoryImpl newInstance(
      javax.inject.Provider<VasFlowInteractor> vasFlowInteractorProvider,
      javax.inject.Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      javax.inject.Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      javax.inject.Provider<PayWebViewInteractorImpl> payWebViewInteractorImplProvider) {
    return new WebViewPaymentInteractorFactoryImpl(vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, payWebViewInteractorImplProvider);
  }
}
