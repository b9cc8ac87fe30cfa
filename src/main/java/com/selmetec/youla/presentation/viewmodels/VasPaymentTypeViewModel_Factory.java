/*
 * Builds VasPaymentTypeViewModel objects as a Dagger Factory from three providers: payment type
 * interactor factory, analytics interactor factory and schedulers factory. Construction or create
 * only stores the providers; each get queries all three and passes the results through
 * newInstance, so every call produces a new view model.
 */
package com.selmetec.youla.presentation.viewmodels;

import com.selmetec.youla.domain.interactors.AnalyticsInteractorFactory;
import com.selmetec.youla.domain.interactors.PaymentTypeInteractorFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VasPaymentTypeViewModel_Factory implements Factory<VasPaymentTypeViewModel> {
  private final Provider<PaymentTypeInteractorFactory> paymentTypeInteractorFactoryProvider;

  private final Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public VasPaymentTypeViewModel_Factory(
      Provider<PaymentTypeInteractorFactory> paymentTypeInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.paymentTypeInteractorFactoryProvider = paymentTypeInteractorFactoryProvider;
    this.analyticsInteractorFactoryProvider = analyticsInteractorFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Providers are called left to right in field order on every get, so a provider that hands out
   * fresh objects gives each view model its own instance.
   */
  @Override
  public VasPaymentTypeViewModel get() {
    return newInstance(
        paymentTypeInteractorFactoryProvider.get(),
        analyticsInteractorFactoryProvider.get(),
        schedulersFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor; calling it queries no provider.
   */
  public static VasPaymentTypeViewModel_Factory create(
      Provider<PaymentTypeInteractorFactory> paymentTypeInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new VasPaymentTypeViewModel_Factory(
            paymentTypeInteractorFactoryProvider,
            analyticsInteractorFactoryProvider,
            schedulersFactoryProvider);
  }

  /**
   * Builds a view model directly from dependencies already in hand, bypassing the providers.
   */
  public static VasPaymentTypeViewModel newInstance(
      PaymentTypeInteractorFactory paymentTypeInteractorFactory,
      AnalyticsInteractorFactory analyticsInteractorFactory,
      SchedulersFactory schedulersFactory) {
    return new VasPaymentTypeViewModel(
        paymentTypeInteractorFactory, analyticsInteractorFactory, schedulersFactory);
  }
}
