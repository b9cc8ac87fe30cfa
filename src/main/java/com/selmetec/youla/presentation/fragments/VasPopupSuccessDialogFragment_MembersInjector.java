/*
 * Static helpers that set the view-model factory, image loader provider and schedulers factory on
 * an existing VasPopupSuccessDialogFragment. Each method touches exactly one field, so they can
 * run in any order, and a repeat call just overwrites that field.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.VasSuccessPaymentViewModel;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class VasPopupSuccessDialogFragment_MembersInjector {

  public static void injectViewModelFactory(
      VasPopupSuccessDialogFragment instance,
      ViewModelFactory<VasSuccessPaymentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the argument as given, null included.
   */
  public static void injectImageLoaderProvider(
      VasPopupSuccessDialogFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectSchedulersFactory(
      VasPopupSuccessDialogFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
