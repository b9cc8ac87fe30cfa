/*
 * Declares a module that installs a subcomponent for injecting
 * SearchTabCategorySearchFeedFragment, with fast filter and saved search notification modules
 * included.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.fragments.main.mauntable.SearchTabCategorySearchFeedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = CategorySearchTabBuildersModule_ContributeCategorySearchTabFragment.SearchTabCategorySearchFeedFragmentSubcomponent.class
)
public abstract class CategorySearchTabBuildersModule_ContributeCategorySearchTabFragment {
  private CategorySearchTabBuildersModule_ContributeCategorySearchTabFragment() {}

  /**
   * Bindings from these two modules exist only inside this fragment's subcomponent, alongside
   * whatever it inherits from its parent graph.
   */
  @Subcomponent(modules = {FastFiltersModule.class, SavedSearchesNotificationsSearchModule.class})
  public interface SearchTabCategorySearchFeedFragmentSubcomponent extends AndroidInjector<SearchTabCategorySearchFeedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SearchTabCategorySearchFeedFragment> {
    }
  }
}
