/*
 * One static setter that stores a GroupUnarchiveViewModel factory in a field of
 * GroupUnarchivePopupFailureDialogFragment, overwriting any earlier value without a null check.
 */
package com.selmetec.youla.group_unarchive.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchiveViewModel;

public final class GroupUnarchivePopupFailureDialogFragment_MembersInjector {
  public static void injectViewModelFactory(GroupUnarchivePopupFailureDialogFragment instance,
      ViewModelFactory<GroupUnarchiveViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
