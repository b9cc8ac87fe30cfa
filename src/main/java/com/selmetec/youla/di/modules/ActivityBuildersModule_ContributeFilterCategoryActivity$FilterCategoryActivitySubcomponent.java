/*
 * Declares an injector for FilterCategoryActivity, whose inject method fills the activity's
 * members. The nested Factory creates such an injector for a given activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.FilterCategoryActivity;

import dagger.android.AndroidInjector;

public interface ActivityBuildersModule_ContributeFilterCategoryActivity$FilterCategoryActivitySubcomponent
    extends AndroidInjector<FilterCategoryActivity> {
  interface Factory extends AndroidInjector.Factory<FilterCategoryActivity> {}
}
