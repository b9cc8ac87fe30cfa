/*
 * Builds VasPayWebViewViewModel objects as a Dagger Factory from four providers: web view payment
 * interactor factory, analytics interactor factory, schedulers factory and web params. The
 * constructor or create only stores them; each get queries all four in field order and hands the
 * values to newInstance, which always constructs a new view model.
 */
package com.selmetec.youla.presentation.viewmodels;

import com.selmetec.youla.domain.interactors.AnalyticsInteractorFactory;
import com.selmetec.youla.domain.interactors.WebViewPaymentInteractorFactory;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VasPayWebViewViewModel_Factory implements Factory<VasPayWebViewViewModel> {
  private final Provider<WebViewPaymentInteractorFactory> webViewPaymentInteractorFactoryProvider;

  private final Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * This field holds a Provider of WebParamsProvider, not a WebParamsProvider itself; get unwraps
   * it by calling its get method.
   */
  private final Provider<WebParamsProvider> webParamsProvider;

  public VasPayWebViewViewModel_Factory(
      Provider<WebViewPaymentInteractorFactory> webViewPaymentInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WebParamsProvider> webParamsProvider) {
    this.webViewPaymentInteractorFactoryProvider = webViewPaymentInteractorFactoryProvider;
    this.analyticsInteractorFactoryProvider = analyticsInteractorFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.webParamsProvider = webParamsProvider;
  }

  /**
   * No result is cached, so two get calls give two view models; whether they share a dependency
   * depends only on what each provider returns.
   */
  @Override
  public VasPayWebViewViewModel get() {
    return newInstance(
        webViewPaymentInteractorFactoryProvider.get(),
        analyticsInteractorFactoryProvider.get(),
        schedulersFactoryProvider.get(),
        webParamsProvider.get());
  }

  /**
   * Same as the constructor; no provider is called yet, so building the factory creates no
   * dependencies.
   */
  public static VasPayWebViewViewModel_Factory create(
      Provider<WebViewPaymentInteractorFactory> webViewPaymentInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WebParamsProvider> webParamsProvider) {
    return new VasPayWebViewViewModel_Factory(
            webViewPaymentInteractorFactoryProvider,
            analyticsInteractorFactoryProvider,
            schedulersFactoryProvider,
            webParamsProvider);
  }

  /**
   * Passes the arguments on in the order the view model constructor takes them: payment
   * interactor, analytics, schedulers, web params.
   */
  public static VasPayWebViewViewModel newInstance(
      WebViewPaymentInteractorFactory webViewPaymentInteractorFactory,
      AnalyticsInteractorFactory analyticsInteractorFactory,
      SchedulersFactory schedulersFactory,
      WebParamsProvider webParamsProvider) {
    return new VasPayWebViewViewModel(
        webViewPaymentInteractorFactory,
        analyticsInteractorFactory,
        schedulersFactory,
        webParamsProvider);
  }
}
