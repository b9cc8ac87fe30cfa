/*
 * Builds VasPayWebViewViewModel objects from four providers: a web-view payment interactor
 * factory, an analytics interactor factory, a payments-events delegate factory, and web params.
 * create stores all four. Each get call fetches one value from each provider, in constructor
 * order, and hands them to newInstance, which invokes the view model constructor. No instance is
 * cached, so every get returns a new view model.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels;

import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory;
import com.selmetec.youla.payment_services.domain.interactors.PaymentsEventsDelegateFactory;
import com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractorFactory;
import com.selmetec.youla.webview.domain.WebParamsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasPayWebViewViewModel_Factory implements Factory<VasPayWebViewViewModel> {
  private final Provider<WebViewPaymentInteractorFactory> webViewPaymentInteractorFactoryProvider;

  private final Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider;

  private final Provider<PaymentsEventsDelegateFactory> paymentsEventsDelegateFactoryProvider;

  // Unlike the other fields, this one has no extra Provider suffix. It is a provider of
  // WebParamsProvider, so calling get on it yields the WebParamsProvider itself.
  private final Provider<WebParamsProvider> webParamsProvider;

  private VasPayWebViewViewModel_Factory(
      Provider<WebViewPaymentInteractorFactory> webViewPaymentInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<PaymentsEventsDelegateFactory> paymentsEventsDelegateFactoryProvider,
      Provider<WebParamsProvider> webParamsProvider) {
    this.webViewPaymentInteractorFactoryProvider = webViewPaymentInteractorFactoryProvider;
    this.analyticsInteractorFactoryProvider = analyticsInteractorFactoryProvider;
    this.paymentsEventsDelegateFactoryProvider = paymentsEventsDelegateFactoryProvider;
    this.webParamsProvider = webParamsProvider;
  }

  @Override
  public VasPayWebViewViewModel get() {
    // The order is interactor factory, analytics, events delegate, then web params. If an earlier
    // provider throws, the later ones are never asked.
    return newInstance(webViewPaymentInteractorFactoryProvider.get(), analyticsInteractorFactoryProvider.get(), paymentsEventsDelegateFactoryProvider.get(), webParamsProvider.get());
  }

  // The only entry point for building this factory, since the constructor is private.
  public static VasPayWebViewViewModel_Factory create(
      Provider<WebViewPaymentInteractorFactory> webViewPaymentInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<PaymentsEventsDelegateFactory> paymentsEventsDelegateFactoryProvider,
      Provider<WebParamsProvider> webParamsProvider) {
    return new VasPayWebViewViewModel_Factory(webViewPaymentInteractorFactoryProvider, analyticsInteractorFactoryProvider, paymentsEventsDelegateFactoryProvider, webParamsProvider);
  }

  // Calls the constructor with values the caller already holds. If the constructor's parameters
  // change, this method and get must change with it.
  public static VasPayWebViewViewModel newInstance(
      WebViewPaymentInteractorFactory webViewPaymentInteractorFactory,
      AnalyticsInteractorFactory analyticsInteractorFactory,
      PaymentsEventsDelegateFactory paymentsEventsDelegateFactory,
      WebParamsProvider webParamsProvider) {
    return new VasPayWebViewViewModel(webViewPaymentInteractorFactory, analyticsInteractorFactory, paymentsEventsDelegateFactory, webParamsProvider);
  }
}
