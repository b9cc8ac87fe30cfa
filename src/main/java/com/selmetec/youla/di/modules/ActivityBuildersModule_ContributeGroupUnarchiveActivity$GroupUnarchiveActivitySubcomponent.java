/*
 * Injector contract for GroupUnarchiveActivity, whose nested Factory takes the activity instance
 * and returns the AndroidInjector that fills its dependencies.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.group_unarchive.activities.GroupUnarchiveActivity;

import dagger.android.AndroidInjector;

public interface ActivityBuildersModule_ContributeGroupUnarchiveActivity$GroupUnarchiveActivitySubcomponent
    extends AndroidInjector<GroupUnarchiveActivity> {
  interface Factory extends AndroidInjector.Factory<GroupUnarchiveActivity> {}
}
