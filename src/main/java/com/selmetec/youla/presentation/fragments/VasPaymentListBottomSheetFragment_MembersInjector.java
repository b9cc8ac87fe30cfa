/*
 * Static helpers that set the image loader, view-model factory and schedulers factory on an
 * already created VasPaymentListBottomSheetFragment. Each writes one distinct field and nothing
 * else, so the three may run in any order.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.VasPaymentTypeViewModel;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class VasPaymentListBottomSheetFragment_MembersInjector {

  public static void injectImageLoader(VasPaymentListBottomSheetFragment instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(
      VasPaymentListBottomSheetFragment instance,
      ViewModelFactory<VasPaymentTypeViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * A null argument is stored as is, since no check is made here.
   */
  public static void injectSchedulersFactory(
      VasPaymentListBottomSheetFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
