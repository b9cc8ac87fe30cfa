/*
 * Declares an AndroidInjector for GroupUnarchivePopupDialogFragment; the nested Factory interface
 * is the type through which such injectors are created.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.group_unarchive.fragments.GroupUnarchivePopupDialogFragment;

import dagger.android.AndroidInjector;

public interface FeedFragmentsBuildersModule_ContributeGroupUnarchivePopupDialogFragment$GroupUnarchivePopupDialogFragmentSubcomponent extends
    AndroidInjector<GroupUnarchivePopupDialogFragment> {
  interface Factory extends
      AndroidInjector.Factory<GroupUnarchivePopupDialogFragment> {
  }
}
