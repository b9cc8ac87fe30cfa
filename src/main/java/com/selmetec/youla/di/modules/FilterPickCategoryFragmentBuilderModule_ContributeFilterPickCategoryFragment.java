package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects FilterPickCategoryFragment. It declares no modules, so
 * only parent bindings are available to it.
 */
@Module(
  subcomponents = FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryFragment.FilterPickCategoryFragmentSubcomponent.class
)
public abstract class FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryFragment {
  private FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryFragment() {}

  @Subcomponent
  public interface FilterPickCategoryFragmentSubcomponent extends AndroidInjector<FilterPickCategoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterPickCategoryFragment> {}
  }
}
