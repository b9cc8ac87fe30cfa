/*
 * Declares a subcomponent that injects members into a FilterPickCategoryPageFragment. It
 * contributes that subcomponent's Factory to the class-keyed map of AndroidInjector factories that
 * dagger.android looks up when the fragment is injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryPageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryPageFragment.FilterPickCategoryPageFragmentSubcomponent.class
)
public abstract class FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryPageFragment {
  private FilterPickCategoryFragmentBuilderModule_ContributeFilterPickCategoryPageFragment() {}

  /**
   * Entries are keyed by exact class, so this one serves FilterPickCategoryPageFragment instances,
   * not other fragment classes.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterPickCategoryPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterPickCategoryPageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterPickCategoryPageFragmentSubcomponent extends AndroidInjector<FilterPickCategoryPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterPickCategoryPageFragment> {}
  }
}
