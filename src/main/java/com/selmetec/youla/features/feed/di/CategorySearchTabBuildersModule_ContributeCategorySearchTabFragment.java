/*
 * Registers an injector for SearchTabCategorySearchFeedFragment. The map binding keys the
 * subcomponent factory by the fragment class, so dagger.android can find it when that fragment
 * asks to be injected. The subcomponent supplies its members from the fast filters and saved
 * searches notification modules.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment;
import com.selmetec.youla.impl.di.FastFiltersModule;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CategorySearchTabBuildersModule_ContributeCategorySearchTabFragment.SearchTabCategorySearchFeedFragmentSubcomponent.class)
public abstract class CategorySearchTabBuildersModule_ContributeCategorySearchTabFragment {
  /**
   * Private and never instantiated; the class exists only to carry bindings.
   */
  private CategorySearchTabBuildersModule_ContributeCategorySearchTabFragment() {
  }

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(SearchTabCategorySearchFeedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchTabCategorySearchFeedFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {FastFiltersModule.class, SavedSearchesNotificationsSearchModule.class})
  public interface SearchTabCategorySearchFeedFragmentSubcomponent extends AndroidInjector<SearchTabCategorySearchFeedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchTabCategorySearchFeedFragment> { }
  }
}
