/*
 * Dagger Android injector contract for GroupUnarchivePopupSuccessDialogFragment. Its nested
 * Factory takes a fragment instance and returns an injector that fills that fragment's injected
 * members.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.group_unarchive.fragments.GroupUnarchivePopupSuccessDialogFragment;

import dagger.android.AndroidInjector;

public interface GroupUnarchiveFragmentBuildersModule_ContributeGroupUnarchivePopupSuccessDialogFragment$GroupUnarchivePopupSuccessDialogFragmentSubcomponent extends AndroidInjector<GroupUnarchivePopupSuccessDialogFragment> {
  interface Factory extends AndroidInjector.Factory<GroupUnarchivePopupSuccessDialogFragment> { }
}
