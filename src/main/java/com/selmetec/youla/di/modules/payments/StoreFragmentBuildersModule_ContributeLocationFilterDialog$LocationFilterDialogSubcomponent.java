/*
 * Declares the Dagger Android subcomponent that injects members into a LocationFilterDialog; its
 * nested Factory creates one injector per dialog instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.filters.fastfilters.location.LocationFilterDialog;

import dagger.android.AndroidInjector;

public interface StoreFragmentBuildersModule_ContributeLocationFilterDialog$LocationFilterDialogSubcomponent extends AndroidInjector<LocationFilterDialog> {
  interface Factory extends AndroidInjector.Factory<LocationFilterDialog> {}
}
