/*
 * Static helpers that place a view-model factory and a phone validator into an already created
 * CallMeDialogFragment by plain field assignment; the two methods write different fields, so they
 * may run in either order.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.CallMeViewModel;
import com.selmetec.youla.utils.YPhoneValidator;

public final class CallMeDialogFragment_MembersInjector {

  public static void injectViewModelFactory(
      CallMeDialogFragment instance,
      ViewModelFactory<CallMeViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPhoneUtilsProvider(
      CallMeDialogFragment instance,
      YPhoneValidator phoneUtilsProvider) {
    instance.phoneUtilsProvider = phoneUtilsProvider;
  }
}
