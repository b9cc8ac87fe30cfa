/*
 * Creates VasProductAutoRenewalViewModel instances for Dagger from the auto-renewal interactor, a
 * SchedulersFactory and VasAutoRenewalAnalytics. get resolves the three providers on each call and
 * passes the values to newInstance, which runs the constructor. create is how the graph obtains
 * the factory.
 */
package com.selmetec.youla.product.vas_auto_renewal.presentation;

import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics;
import com.selmetec.youla.product.vas_auto_renewal.domain.VasProductAutoRenewalInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasProductAutoRenewalViewModel_Factory implements Factory<VasProductAutoRenewalViewModel> {
  // Holds a provider rather than an interactor, so a new interactor is requested each time get
  // runs unless its binding is scoped.
  private final Provider<VasProductAutoRenewalInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<VasAutoRenewalAnalytics> analyticsProvider;

  public VasProductAutoRenewalViewModel_Factory(
      Provider<VasProductAutoRenewalInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasAutoRenewalAnalytics> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VasProductAutoRenewalViewModel get() {
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get(), analyticsProvider.get());
  }

  public static VasProductAutoRenewalViewModel_Factory create(
      Provider<VasProductAutoRenewalInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasAutoRenewalAnalytics> analyticsProvider) {
    return new VasProductAutoRenewalViewModel_Factory(interactorProvider, schedulersFactoryProvider, analyticsProvider);
  }

  // Parameter order mirrors the view model's constructor: interactor, schedulers, analytics.
  public static VasProductAutoRenewalViewModel newInstance(
      VasProductAutoRenewalInteractor interactor, SchedulersFactory schedulersFactory,
      VasAutoRenewalAnalytics analytics) {
    return new VasProductAutoRenewalViewModel(interactor, schedulersFactory, analytics);
  }
}
