/*
 * Only writes the given view model factory into DeliveryDataActivity's field; this must run before
 * the activity reads it.
 */
package com.selmetec.youla.activities.delivery;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.vm.DeliveryDataViewModel;

public final class DeliveryDataActivity_MembersInjector {

  public static void injectViewModelFactory(DeliveryDataActivity instance,
      ViewModelFactory<DeliveryDataViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
