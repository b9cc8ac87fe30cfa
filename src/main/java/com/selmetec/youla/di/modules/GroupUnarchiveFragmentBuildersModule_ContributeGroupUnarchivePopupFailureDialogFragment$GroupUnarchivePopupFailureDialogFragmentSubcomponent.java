/*
 * Dagger Android injector contract for GroupUnarchivePopupFailureDialogFragment. Its nested
 * Factory takes a fragment instance and returns an injector that fills that fragment's injected
 * members.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.group_unarchive.fragments.GroupUnarchivePopupFailureDialogFragment;

import dagger.android.AndroidInjector;

public interface GroupUnarchiveFragmentBuildersModule_ContributeGroupUnarchivePopupFailureDialogFragment$GroupUnarchivePopupFailureDialogFragmentSubcomponent extends AndroidInjector<GroupUnarchivePopupFailureDialogFragment> {
  interface Factory extends AndroidInjector.Factory<GroupUnarchivePopupFailureDialogFragment> { }
}
