/*
 * Declares a module that installs a subcomponent for injecting FastFiltersFragment.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.filters.presentation.fragment.FastFiltersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = FastFiltersModule_ContributeFastFiltersFragment.FastFiltersFragmentSubcomponent.class
)
public abstract class FastFiltersModule_ContributeFastFiltersFragment {
  private FastFiltersModule_ContributeFastFiltersFragment() {}

  /**
   * FilterCategorySuggestsBottomSheetModule is installed here, so the bottom sheet's injector
   * nests beneath the fast filters subcomponent.
   */
  @Subcomponent(modules = FilterCategorySuggestsBottomSheetModule.class)
  public interface FastFiltersFragmentSubcomponent extends AndroidInjector<FastFiltersFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FastFiltersFragment> {
    }
  }
}
