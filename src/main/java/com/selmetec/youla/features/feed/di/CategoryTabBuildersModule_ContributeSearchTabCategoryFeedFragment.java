/*
 * Registers an injector for SearchTabCategoryFeedFragment by binding its subcomponent factory into
 * the dagger.android injector map under that fragment's class. The subcomponent draws on the fast
 * filters and saved searches notification modules.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.features.feed.presentation.SearchTabCategoryFeedFragment;
import com.selmetec.youla.impl.di.FastFiltersModule;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CategoryTabBuildersModule_ContributeSearchTabCategoryFeedFragment.SearchTabCategoryFeedFragmentSubcomponent.class)
public abstract class CategoryTabBuildersModule_ContributeSearchTabCategoryFeedFragment {
  private CategoryTabBuildersModule_ContributeSearchTabCategoryFeedFragment() {
  }

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(SearchTabCategoryFeedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchTabCategoryFeedFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {FastFiltersModule.class, SavedSearchesNotificationsSearchModule.class})
  public interface SearchTabCategoryFeedFragmentSubcomponent extends AndroidInjector<SearchTabCategoryFeedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchTabCategoryFeedFragment> { }
  }
}
