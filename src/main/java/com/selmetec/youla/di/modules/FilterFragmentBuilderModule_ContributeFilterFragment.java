/*
 * Declares a module that registers a subcomponent able to inject members into a FilterFragment,
 * created by its nested Factory from the fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.fragment.FilterFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = FilterFragmentBuilderModule_ContributeFilterFragment.FilterFragmentSubcomponent.class
)
public abstract class FilterFragmentBuilderModule_ContributeFilterFragment {
  /**
   * The private constructor keeps this abstract holder from being instantiated.
   */
  private FilterFragmentBuilderModule_ContributeFilterFragment() {}

  @Subcomponent
  public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterFragment> {}
  }
}
