/*
 * Stores the given OrderCardsBottomSheetVm factory in an OrderCardsBottomSheet's vmFactory field,
 * replacing any earlier value.
 */
package com.selmetec.youla.views.bottomsheet;

import com.selmetec.youla.di.factory.ViewModelFactory;

public final class OrderCardsBottomSheet_MembersInjector {
  public static void injectVmFactory(OrderCardsBottomSheet instance,
      ViewModelFactory<OrderCardsBottomSheetVm> vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
