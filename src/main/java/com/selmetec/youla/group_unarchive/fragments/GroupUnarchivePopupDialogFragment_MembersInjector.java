/*
 * Static setters that assign a GroupUnarchivePopupViewModel factory and a SchedulersFactory to
 * fields of a GroupUnarchivePopupDialogFragment. Each call overwrites the field with no null
 * check. The factory here is typed to the popup view model, not the plain unarchive one.
 */
package com.selmetec.youla.group_unarchive.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchivePopupViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class GroupUnarchivePopupDialogFragment_MembersInjector {
  public static void injectGroupUnarchivePopupViewModelFactory(
      GroupUnarchivePopupDialogFragment instance,
      ViewModelFactory<GroupUnarchivePopupViewModel> groupUnarchivePopupViewModelFactory) {
    instance.groupUnarchivePopupViewModelFactory = groupUnarchivePopupViewModelFactory;
  }

  public static void injectSchedulersFactory(GroupUnarchivePopupDialogFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
