/*
 * Injects the fragment's view-model factory by plain field assignment, and whatever is passed,
 * null included, is stored as given.
 */
package com.selmetec.youla.delivery.fragments;

import com.selmetec.youla.delivery.DeliveryViewModel;
import com.selmetec.youla.di.factory.ViewModelFactory;

public final class DeliverySafePaymentEnableAlertFragment_MembersInjector {
  public static void injectViewModelFactory(
      DeliverySafePaymentEnableAlertFragment instance,
      ViewModelFactory<DeliveryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
