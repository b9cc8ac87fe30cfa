/*
 * Declares a module that installs a subcomponent for injecting
 * FilterCategorySuggestsBottomSheetFragment. The subcomponent lists no modules, so it resolves
 * dependencies from its parent graph.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.filters.presentation.fragment.filter_category_suggests.FilterCategorySuggestsBottomSheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = FilterCategorySuggestsBottomSheetModule_ContributeFilterCategorySuggestsBottomSheetFragment.FilterCategorySuggestsBottomSheetFragmentSubcomponent.class
)
public abstract class FilterCategorySuggestsBottomSheetModule_ContributeFilterCategorySuggestsBottomSheetFragment {
  private FilterCategorySuggestsBottomSheetModule_ContributeFilterCategorySuggestsBottomSheetFragment() {}

  @Subcomponent
  public interface FilterCategorySuggestsBottomSheetFragmentSubcomponent extends AndroidInjector<FilterCategorySuggestsBottomSheetFragment> {
    /**
     * The factory's create takes the fragment instance and returns the subcomponent whose inject
     * call fills that fragment's members.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FilterCategorySuggestsBottomSheetFragment> {
    }
  }
}
