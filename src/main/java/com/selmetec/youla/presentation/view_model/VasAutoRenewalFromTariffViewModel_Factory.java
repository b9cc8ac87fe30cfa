/*
 * Builds VasAutoRenewalFromTariffViewModel for Dagger injection. create() wraps two providers, and
 * each get() resolves the interactor and the analytics from them and hands both to newInstance,
 * which calls the view model's constructor. Nothing is cached, so every get() yields a new view
 * model.
 */
package com.selmetec.youla.presentation.view_model;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasAutoRenewalFromTariffViewModel_Factory implements Factory<VasAutoRenewalFromTariffViewModel> {
  private final Provider<VasFlowInteractor> interactorProvider;

  private final Provider<VasAutoRenewalAnalytics> analyticsProvider;

  /**
   * Private so that instances come only through create(). The providers are stored as given and
   * are not resolved until get().
   */
  private VasAutoRenewalFromTariffViewModel_Factory(Provider<VasFlowInteractor> interactorProvider,
      Provider<VasAutoRenewalAnalytics> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VasAutoRenewalFromTariffViewModel get() {
    // Both providers are read on every call, the interactor first and then the analytics, matching
    // the constructor's parameter order.
    return newInstance(interactorProvider.get(), analyticsProvider.get());
  }

  public static VasAutoRenewalFromTariffViewModel_Factory create(
      Provider<VasFlowInteractor> interactorProvider,
      Provider<VasAutoRenewalAnalytics> analyticsProvider) {
    return new VasAutoRenewalFromTariffViewModel_Factory(interactorProvider, analyticsProvider);
  }

  public static VasAutoRenewalFromTariffViewModel newInstance(VasFlowInteractor interactor,
      VasAutoRenewalAnalytics analytics) {
    return new VasAutoRenewalFromTariffViewModel(interactor, analytics);
  }
}
