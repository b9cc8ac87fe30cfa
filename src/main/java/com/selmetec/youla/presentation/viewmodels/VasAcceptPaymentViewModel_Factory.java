/*
 * Builds VasAcceptPaymentViewModel objects as a Dagger Factory from three providers: popup
 * interactor factory, analytics interactor factory and schedulers factory. The constructor or
 * create only stores the providers; each get queries all three and passes the results to
 * newInstance, so every call yields a fresh view model.
 */
package com.selmetec.youla.presentation.viewmodels;

import com.selmetec.youla.domain.interactors.AnalyticsInteractorFactory;
import com.selmetec.youla.domain.interactors.PopupInteractorFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VasAcceptPaymentViewModel_Factory implements Factory<VasAcceptPaymentViewModel> {
  private final Provider<PopupInteractorFactory> popupInteractorFactoryProvider;

  private final Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public VasAcceptPaymentViewModel_Factory(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.popupInteractorFactoryProvider = popupInteractorFactoryProvider;
    this.analyticsInteractorFactoryProvider = analyticsInteractorFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Each provider is queried again on every call, in field order, so whether two view models share
   * a dependency depends only on what that provider returns.
   */
  @Override
  public VasAcceptPaymentViewModel get() {
    return newInstance(
        popupInteractorFactoryProvider.get(),
        analyticsInteractorFactoryProvider.get(),
        schedulersFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is queried until get runs, so building the factory
   * creates no dependency.
   */
  public static VasAcceptPaymentViewModel_Factory create(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new VasAcceptPaymentViewModel_Factory(
            popupInteractorFactoryProvider,
            analyticsInteractorFactoryProvider,
            schedulersFactoryProvider);
  }

  /**
   * Arguments go to the view model constructor in the same order: popup, analytics, schedulers.
   */
  public static VasAcceptPaymentViewModel newInstance(
      PopupInteractorFactory popupInteractorFactory,
      AnalyticsInteractorFactory analyticsInteractorFactory,
      SchedulersFactory schedulersFactory) {
    return new VasAcceptPaymentViewModel(
        popupInteractorFactory, analyticsInteractorFactory, schedulersFactory);
  }
}
