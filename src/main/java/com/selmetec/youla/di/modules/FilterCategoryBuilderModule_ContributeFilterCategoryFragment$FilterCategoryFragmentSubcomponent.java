/*
 * Dagger Android injector contract for FilterCategoryFragment, with a nested Factory that produces
 * an injector for a given fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.FilterCategoryFragment;

import dagger.android.AndroidInjector;

public interface FilterCategoryBuilderModule_ContributeFilterCategoryFragment$FilterCategoryFragmentSubcomponent extends AndroidInjector<FilterCategoryFragment> {
  interface Factory extends AndroidInjector.Factory<FilterCategoryFragment> { }
}
