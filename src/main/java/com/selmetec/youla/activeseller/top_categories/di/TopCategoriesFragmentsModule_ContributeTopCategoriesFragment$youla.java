/*
 * Declares to Dagger a subcomponent that injects TopCategoriesFragment, and its factory builds one
 * injector per fragment instance.
 */
package com.selmetec.youla.activeseller.top_categories.di;

import com.selmetec.youla.activeseller.top_categories.presentation.TopCategoriesFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TopCategoriesFragmentsModule_ContributeTopCategoriesFragment$youla.TopCategoriesFragmentSubcomponent.class )
public abstract class TopCategoriesFragmentsModule_ContributeTopCategoriesFragment$youla {
  /**
   * The module is abstract and its constructor private, since Dagger reads only its annotation and
   * never creates an instance.
   */
  private TopCategoriesFragmentsModule_ContributeTopCategoriesFragment$youla() {}

  @Subcomponent
  public interface TopCategoriesFragmentSubcomponent extends AndroidInjector<TopCategoriesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TopCategoriesFragment> {}
  }
}
