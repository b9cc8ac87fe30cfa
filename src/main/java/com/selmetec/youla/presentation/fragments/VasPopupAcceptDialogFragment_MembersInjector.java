/*
 * Static helpers that put a view-model factory and a schedulers factory into an existing
 * VasPopupAcceptDialogFragment; each sets one field, so call order does not matter.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.VasAcceptPaymentViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class VasPopupAcceptDialogFragment_MembersInjector {

  public static void injectViewModelFactory(
      VasPopupAcceptDialogFragment instance,
      ViewModelFactory<VasAcceptPaymentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * No null check is made; the value is stored exactly as given.
   */
  public static void injectSchedulersFactory(
      VasPopupAcceptDialogFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
