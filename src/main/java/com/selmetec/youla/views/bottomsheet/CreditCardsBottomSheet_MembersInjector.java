/*
 * Writes the supplied ViewModelFactory for CreditCardsViewModel straight into a
 * CreditCardsBottomSheet's viewModelFactory field, with no checks or wrapping.
 */
package com.selmetec.youla.views.bottomsheet;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.vm.CreditCardsViewModel;

public final class CreditCardsBottomSheet_MembersInjector {
  public static void injectViewModelFactory(CreditCardsBottomSheet instance,
      ViewModelFactory<CreditCardsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
