/*
 * Declares a subcomponent for injecting FavoritesTabFragment and attaches it to this module. The
 * nested Factory creates the fragment's injector from the instance being injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.favorites.presentation.FavoritesTabFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link FavoritesTabFragment}
 */
@dagger.Module(subcomponents = FavoriteFragmentBuildersModule_ContributeFavoritesFragment.FavoritesTabFragmentSubcomponent.class)
public abstract class FavoriteFragmentBuildersModule_ContributeFavoritesFragment {
   /**
    * The private constructor means the module is never instantiated.
    */
   private FavoriteFragmentBuildersModule_ContributeFavoritesFragment() {
   }

   /**
    * The subcomponent lists no modules, so it depends on the bindings of the subcomponent that
    * includes this module.
    */
   @Subcomponent
   public interface FavoritesTabFragmentSubcomponent extends AndroidInjector<FavoritesTabFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<FavoritesTabFragment> {
      }
   }
}
