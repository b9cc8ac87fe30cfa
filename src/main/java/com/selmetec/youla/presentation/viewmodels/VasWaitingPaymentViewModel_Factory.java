/*
 * Builds VasWaitingPaymentViewModel objects as a Dagger Factory. It holds providers for the popup
 * interactor factory, analytics interactor factory and schedulers factory; each get fetches one
 * value from every provider and gives them to newInstance, so a new view model comes back on every
 * call.
 */
package com.selmetec.youla.presentation.viewmodels;

import com.selmetec.youla.domain.interactors.AnalyticsInteractorFactory;
import com.selmetec.youla.domain.interactors.PopupInteractorFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VasWaitingPaymentViewModel_Factory
        implements Factory<VasWaitingPaymentViewModel> {
  private final Provider<PopupInteractorFactory> popupInteractorFactoryProvider;

  private final Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public VasWaitingPaymentViewModel_Factory(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.popupInteractorFactoryProvider = popupInteractorFactoryProvider;
    this.analyticsInteractorFactoryProvider = analyticsInteractorFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Providers are asked again on each call in field order, so sharing of a dependency between view
   * models depends only on what each provider returns.
   */
  @Override
  public VasWaitingPaymentViewModel get() {
    return newInstance(
        popupInteractorFactoryProvider.get(),
        analyticsInteractorFactoryProvider.get(),
        schedulersFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor; only stores the providers and queries none of them.
   */
  public static VasWaitingPaymentViewModel_Factory create(
      Provider<PopupInteractorFactory> popupInteractorFactoryProvider,
      Provider<AnalyticsInteractorFactory> analyticsInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new VasWaitingPaymentViewModel_Factory(
            popupInteractorFactoryProvider,
            analyticsInteractorFactoryProvider,
            schedulersFactoryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a view model without any
   * providers.
   */
  public static VasWaitingPaymentViewModel newInstance(
      PopupInteractorFactory popupInteractorFactory,
      AnalyticsInteractorFactory analyticsInteractorFactory,
      SchedulersFactory schedulersFactory) {
    return new VasWaitingPaymentViewModel(
        popupInteractorFactory, analyticsInteractorFactory, schedulersFactory);
  }
}
