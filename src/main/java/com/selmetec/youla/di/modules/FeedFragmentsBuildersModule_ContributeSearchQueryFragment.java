/*
 * Declares a subcomponent for injecting SearchQueryFragment and attaches it to the module. The
 * nested Factory creates an injector from the fragment instance passed in.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.categories.impl.internal.presentation.search.SearchQueryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link SearchQueryFragment}
 */
@dagger.Module(subcomponents = FeedFragmentsBuildersModule_ContributeSearchQueryFragment.SearchQueryFragmentSubcomponent.class)
public abstract class FeedFragmentsBuildersModule_ContributeSearchQueryFragment {
   /**
    * The private constructor means the module is never instantiated.
    */
   private FeedFragmentsBuildersModule_ContributeSearchQueryFragment() {
   }

   /**
    * Without modules of its own, this subcomponent sees only the bindings of its parent component.
    */
   @Subcomponent
   public interface SearchQueryFragmentSubcomponent extends AndroidInjector<SearchQueryFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SearchQueryFragment> {
      }
   }
}
