/*
 * Declares a subcomponent for injecting SearchTabCategoryFragment and lists it on the module. The
 * nested Factory produces an injector for each fragment instance it receives.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link SearchTabCategoryFragment}
 */
@dagger.Module(subcomponents = FeedFragmentsBuildersModule_ContributeSearchTabCategoryFragment.SearchTabCategoryFragmentSubcomponent.class)
public abstract class FeedFragmentsBuildersModule_ContributeSearchTabCategoryFragment {
   /**
    * The private constructor stops instantiation; the class carries declarations only.
    */
   private FeedFragmentsBuildersModule_ContributeSearchTabCategoryFragment() {
   }

   /**
    * The subcomponent declares no modules or scope, so all the fragment's dependencies come from
    * the parent graph.
    */
   @Subcomponent
   public interface SearchTabCategoryFragmentSubcomponent extends AndroidInjector<SearchTabCategoryFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SearchTabCategoryFragment> {
      }
   }
}
