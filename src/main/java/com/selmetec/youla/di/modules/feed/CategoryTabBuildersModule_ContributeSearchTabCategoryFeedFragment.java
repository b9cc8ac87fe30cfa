/*
 * Declares a module that installs a subcomponent for injecting SearchTabCategoryFeedFragment,
 * including fast filter and saved search notification modules.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.fragments.main.mauntable.SearchTabCategoryFeedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = CategoryTabBuildersModule_ContributeSearchTabCategoryFeedFragment.SearchTabCategoryFeedFragmentSubcomponent.class
)
public abstract class CategoryTabBuildersModule_ContributeSearchTabCategoryFeedFragment {
  private CategoryTabBuildersModule_ContributeSearchTabCategoryFeedFragment() {}

  /**
   * Installing these modules here keeps their bindings local to this fragment's injector, layered
   * over the parent graph.
   */
  @Subcomponent(modules = {FastFiltersModule.class, SavedSearchesNotificationsSearchModule.class})
  public interface SearchTabCategoryFeedFragmentSubcomponent extends AndroidInjector<SearchTabCategoryFeedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SearchTabCategoryFeedFragment> {
    }
  }
}
