/*
 * Static helpers that place a view-model factory and a schedulers factory into an existing
 * VasPopupWaitingDialogFragment, one field per method, so their order is free.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.VasWaitingPaymentViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class VasPopupWaitingDialogFragment_MembersInjector {

  public static void injectViewModelFactory(
      VasPopupWaitingDialogFragment instance,
      ViewModelFactory<VasWaitingPaymentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * A repeat call overwrites the stored factory; null is kept as is.
   */
  public static void injectSchedulersFactory(
      VasPopupWaitingDialogFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
