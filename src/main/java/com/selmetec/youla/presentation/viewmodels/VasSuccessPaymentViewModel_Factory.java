/*
 * Builds VasSuccessPaymentViewModel objects as a Dagger Factory. Three providers, for the popup
 * interactor factory, analytics interactor factory and schedulers factory, are kept from
 * construction; every get draws one value from each and forwards them to newInstance, which
 * creates a new view model on each call.
 */
package com.selmetec.youla.presentation.viewmodels;

import com.selmetec.youla.domain.interactors.AnalyticsInteractorFactory;
import com.selmetec.youla.domain.interactors.PopupInteractorFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VasSuccessPaymentViewModel_Factory
        implements Factory<VasSuccessPaymentViewModel> {
  private final Provider<PopupInteractorFactory> popupInteractorFactoryProvider;

  private final Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public VasSuccessPaymentViewModel_Factory(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.popupInteractorFactoryProvider = popupInteractorFactoryProvider;
    this.analyticsInteractorFactoryProvider = analyticsInteractorFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Nothing is cached here; each call asks all three providers again, popup first, then analytics,
   * then schedulers.
   */
  @Override
  public VasSuccessPaymentViewModel get() {
    return newInstance(
        popupInteractorFactoryProvider.get(),
        analyticsInteractorFactoryProvider.get(),
        schedulersFactoryProvider.get());
  }

  /**
   * Does the same as the constructor and calls no provider, so no dependency is created until get
   * runs.
   */
  public static VasSuccessPaymentViewModel_Factory create(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new VasSuccessPaymentViewModel_Factory(
            popupInteractorFactoryProvider,
            analyticsInteractorFactoryProvider,
            schedulersFactoryProvider);
  }

  /**
   * Argument order matches the view model constructor: popup, analytics, schedulers.
   */
  public static VasSuccessPaymentViewModel newInstance(
      PopupInteractorFactory popupInteractorFactory,
      AnalyticsInteractorFactory analyticsInteractorFactory,
      SchedulersFactory schedulersFactory) {
    return new VasSuccessPaymentViewModel(
        popupInteractorFactory, analyticsInteractorFactory, schedulersFactory);
  }
}
