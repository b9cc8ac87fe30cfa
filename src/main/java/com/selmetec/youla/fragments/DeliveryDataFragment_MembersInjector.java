/*
 * Gives a DeliveryDataFragment the ViewModelFactory it needs for DeliveryDataViewModel by
 * assigning its package-visible field.
 */
package com.selmetec.youla.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.vm.DeliveryDataViewModel;

public final class DeliveryDataFragment_MembersInjector {
  public static void injectViewModelFactory(DeliveryDataFragment instance,
      ViewModelFactory<DeliveryDataViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
