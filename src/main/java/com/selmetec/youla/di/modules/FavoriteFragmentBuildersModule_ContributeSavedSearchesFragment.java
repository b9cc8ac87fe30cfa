/*
 * Declares a subcomponent for injecting SavedSearchesFragment and attaches it to this module. Its
 * nested Factory builds an injector for a given fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link SavedSearchesFragment}
 */
@dagger.Module(subcomponents = FavoriteFragmentBuildersModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent.class)
public abstract class FavoriteFragmentBuildersModule_ContributeSavedSearchesFragment {
   /**
    * The private constructor means instances are never created.
    */
   private FavoriteFragmentBuildersModule_ContributeSavedSearchesFragment() {
   }

   /**
    * With no modules listed, the fragment's dependencies resolve from the enclosing component's
    * graph.
    */
   @Subcomponent
   public interface SavedSearchesFragmentSubcomponent extends AndroidInjector<SavedSearchesFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SavedSearchesFragment> {
      }
   }
}
