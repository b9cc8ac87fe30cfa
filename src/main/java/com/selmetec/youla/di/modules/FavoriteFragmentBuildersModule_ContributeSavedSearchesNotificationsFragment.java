/*
 * Declares a subcomponent for injecting SavedSearchesNotificationsFavoritesFragment and attaches
 * it to this module. Its nested Factory produces an injector when handed a fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.SavedSearchesNotificationsFavoritesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link SavedSearchesNotificationsFavoritesFragment}
 */
@dagger.Module(subcomponents = FavoriteFragmentBuildersModule_ContributeSavedSearchesNotificationsFragment.SavedSearchesNotificationsFavoritesFragmentSubcomponent.class)
public abstract class FavoriteFragmentBuildersModule_ContributeSavedSearchesNotificationsFragment {
   /**
    * The private constructor keeps the class from being instantiated; only its annotations are
    * used.
    */
   private FavoriteFragmentBuildersModule_ContributeSavedSearchesNotificationsFragment() {
   }

   /**
    * The subcomponent declares no modules or scope, so it inherits bindings from the parent and
    * holds no scoped instances of its own.
    */
   @Subcomponent
   public interface SavedSearchesNotificationsFavoritesFragmentSubcomponent extends AndroidInjector<SavedSearchesNotificationsFavoritesFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SavedSearchesNotificationsFavoritesFragment> {
      }
   }
}
