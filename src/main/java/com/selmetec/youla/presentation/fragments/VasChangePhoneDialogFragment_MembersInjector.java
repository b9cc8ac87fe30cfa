/*
 * Static helpers that fill the view-model factory and phone validator fields of an existing
 * VasChangePhoneDialogFragment.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.VasChangePhoneViewModel;
import com.selmetec.youla.utils.YPhoneValidator;

public final class VasChangePhoneDialogFragment_MembersInjector {
  public static void injectViewModelFactory(
      VasChangePhoneDialogFragment instance,
      ViewModelFactory<VasChangePhoneViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The argument is stored with no null check, and a second call simply replaces the earlier
   * validator.
   */
  public static void injectPhoneUtilsProvider(
      VasChangePhoneDialogFragment instance,
      YPhoneValidator phoneUtilsProvider) {
    instance.phoneUtilsProvider = phoneUtilsProvider;
  }
}
