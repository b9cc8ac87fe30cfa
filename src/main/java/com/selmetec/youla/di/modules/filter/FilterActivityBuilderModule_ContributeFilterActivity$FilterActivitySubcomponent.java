/*
 * Declares a Dagger Android subcomponent that injects FilterActivity, with a nested Factory
 * through which the injector is created.
 */
package com.selmetec.youla.di.modules.filter;

import com.selmetec.youla.filters.presentation.activity.FilterActivity;

import dagger.android.AndroidInjector;

public interface FilterActivityBuilderModule_ContributeFilterActivity$FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
  interface Factory extends AndroidInjector.Factory<FilterActivity> {}
}
