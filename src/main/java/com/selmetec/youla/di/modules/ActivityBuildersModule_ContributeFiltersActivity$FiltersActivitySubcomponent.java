/*
 * Injector type for FiltersActivity, with a nested Factory that builds an injector from the
 * activity instance passed to create.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.filters.FiltersActivity;

import dagger.android.AndroidInjector;

public interface ActivityBuildersModule_ContributeFiltersActivity$FiltersActivitySubcomponent
    extends AndroidInjector<FiltersActivity> {
  interface Factory extends AndroidInjector.Factory<FiltersActivity> {}
}
