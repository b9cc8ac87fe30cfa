/*
 * Assigns the ViewModelFactory into ChooseDeliveryPointActivity's package-visible field, which
 * initViewModel needs before it builds the view model.
 */
package com.selmetec.youla.activities.payment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.vm.DeliveryPointViewModel;

public final class ChooseDeliveryPointActivity_MembersInjector {
  public static void injectViewModelFactory(ChooseDeliveryPointActivity instance,
      ViewModelFactory<DeliveryPointViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
