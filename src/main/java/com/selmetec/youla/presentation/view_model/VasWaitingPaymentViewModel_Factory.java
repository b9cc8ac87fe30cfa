package com.selmetec.youla.presentation.view_model;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for VasWaitingPaymentViewModel, wired from the flow interactor and a schedulers
 * factory. The providers are held without being resolved, and each get() pulls from both to build
 * a new view model.
 */
public final class VasWaitingPaymentViewModel_Factory implements Factory<VasWaitingPaymentViewModel> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public VasWaitingPaymentViewModel_Factory(Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public VasWaitingPaymentViewModel get() {
    // Arguments follow the constructor's order, interactor then schedulers. Nothing is cached, so
    // repeated calls yield distinct view models.
    return new VasWaitingPaymentViewModel(vasFlowInteractorProvider.get(), schedulersFactoryProvider.get());
  }

  public static VasWaitingPaymentViewModel_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    // Equivalent to the constructor, with no checks added.
    return new VasWaitingPaymentViewModel_Factory(vasFlowInteractorProvider, schedulersFactoryProvider);
  }
}
