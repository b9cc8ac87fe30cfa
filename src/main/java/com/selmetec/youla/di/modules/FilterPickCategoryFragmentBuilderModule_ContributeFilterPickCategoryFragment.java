/*
 * Registers a subcomponent that injects members into a FilterPickCategoryFragment. It binds that
 * subcomponent's Factory into the class-keyed map of AndroidInjector factories, which
 * dagger.android consults to find a fragment's injector.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryFragment.FilterPickCategoryFragmentSubcomponent.class
)
public abstract class FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryFragment {
  private FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FilterPickCategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterPickCategoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterPickCategoryFragmentSubcomponent extends AndroidInjector<FilterPickCategoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterPickCategoryFragment> {}
  }
}
