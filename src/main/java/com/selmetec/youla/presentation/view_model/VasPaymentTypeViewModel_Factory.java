package com.selmetec.youla.presentation.view_model;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.providers.AlertManagerProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for VasPaymentTypeViewModel. It combines the flow interactor, a schedulers
 * factory, and an alert-manager provider object. Each dependency sits behind its own Provider and
 * is only resolved when get() runs, so creating this factory has no side effects on the
 * dependencies.
 */
public final class VasPaymentTypeViewModel_Factory implements Factory<VasPaymentTypeViewModel> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * This supplies an AlertManagerProvider object, which is passed to the view model as is, not the
   * alert manager itself.
   */
  private final Provider<AlertManagerProvider> alertManagerProvider;

  public VasPaymentTypeViewModel_Factory(Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AlertManagerProvider> alertManagerProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  @Override
  public VasPaymentTypeViewModel get() {
    // Every call resolves all three providers anew and builds a separate view model, so this
    // factory never hands out the same view model twice.
    return new VasPaymentTypeViewModel(vasFlowInteractorProvider.get(), schedulersFactoryProvider.get(), alertManagerProvider.get());
  }

  public static VasPaymentTypeViewModel_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AlertManagerProvider> alertManagerProvider) {
    // Mirrors the constructor; no validation or caching.
    return new VasPaymentTypeViewModel_Factory(vasFlowInteractorProvider, schedulersFactoryProvider, alertManagerProvider);
  }
}
