/*
 * Declares a Dagger Android subcomponent that injects FilterFragment, with a nested Factory
 * through which the injector is created.
 */
package com.selmetec.youla.di.modules.filter;

import com.selmetec.youla.filters.presentation.fragment.FilterFragment;

import dagger.android.AndroidInjector;

public interface FilterFragmentBuilderModule_ContributeFilterFragment$FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {
  interface Factory extends AndroidInjector.Factory<FilterFragment> {}
}
