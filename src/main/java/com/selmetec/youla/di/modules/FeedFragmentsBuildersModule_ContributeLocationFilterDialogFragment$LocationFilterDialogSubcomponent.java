/*
 * Declares an AndroidInjector for LocationFilterDialog, with a nested Factory interface for
 * creating those injectors.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.fastfilters.location.LocationFilterDialog;

import dagger.android.AndroidInjector;

public interface FeedFragmentsBuildersModule_ContributeLocationFilterDialogFragment$LocationFilterDialogSubcomponent extends
    AndroidInjector<LocationFilterDialog> {
  interface Factory extends
      AndroidInjector.Factory<LocationFilterDialog> {
  }
}
