/*
 * Creates VasWaitingPaymentViewModel objects from three providers: a popup interactor factory, a
 * payments-events delegate factory, and an analytics interactor factory. create stores them. Each
 * get call pulls one value from every provider and hands the three, in constructor order, to
 * newInstance, which invokes the view model constructor.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels;

import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory;
import com.selmetec.youla.payment_services.domain.interactors.PaymentsEventsDelegateFactory;
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Nothing is cached between get calls, so each call builds a separate view model with newly
 * fetched dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasWaitingPaymentViewModel_Factory implements Factory<VasWaitingPaymentViewModel> {
  private final Provider<PopupInteractorFactory> popupInteractorFactoryProvider;

  private final Provider<PaymentsEventsDelegateFactory> paymentsEventsDelegateFactoryProvider;

  private final Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider;

  private VasWaitingPaymentViewModel_Factory(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<PaymentsEventsDelegateFactory> paymentsEventsDelegateFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider) {
    this.popupInteractorFactoryProvider = popupInteractorFactoryProvider;
    this.paymentsEventsDelegateFactoryProvider = paymentsEventsDelegateFactoryProvider;
    this.analyticsInteractorFactoryProvider = analyticsInteractorFactoryProvider;
  }

  @Override
  public VasWaitingPaymentViewModel get() {
    // The order is popup, events delegate, analytics, matching the constructor's parameters. A
    // provider that throws prevents the ones after it from being asked, and null values are not
    // checked before construction.
    return newInstance(popupInteractorFactoryProvider.get(), paymentsEventsDelegateFactoryProvider.get(), analyticsInteractorFactoryProvider.get());
  }

  // The constructor is private, so every instance of this factory comes from here.
  public static VasWaitingPaymentViewModel_Factory create(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<PaymentsEventsDelegateFactory> paymentsEventsDelegateFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider) {
    return new VasWaitingPaymentViewModel_Factory(popupInteractorFactoryProvider, paymentsEventsDelegateFactoryProvider, analyticsInteractorFactoryProvider);
  }

  // Calls the constructor directly with caller-supplied values. If the constructor's parameter
  // list changes, this method, get and create must be updated together.
  public static VasWaitingPaymentViewModel newInstance(
      PopupInteractorFactory popupInteractorFactory,
      PaymentsEventsDelegateFactory paymentsEventsDelegateFactory,
      AnalyticsInteractorFactory analyticsInteractorFactory) {
    return new VasWaitingPaymentViewModel(popupInteractorFactory, paymentsEventsDelegateFactory, analyticsInteractorFactory);
  }
}
