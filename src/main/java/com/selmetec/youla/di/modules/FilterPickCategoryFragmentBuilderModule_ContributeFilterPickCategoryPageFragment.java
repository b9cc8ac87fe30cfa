package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryPageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent for FilterPickCategoryPageFragment. Without modules of its own, every
 * dependency must come from the parent graph.
 */
@Module(
  subcomponents = FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryPageFragment.FilterPickCategoryPageFragmentSubcomponent.class
)
public abstract class FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryPageFragment {
  private FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryPageFragment() {}

  @Subcomponent
  public interface FilterPickCategoryPageFragmentSubcomponent extends AndroidInjector<FilterPickCategoryPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterPickCategoryPageFragment> {}
  }
}
