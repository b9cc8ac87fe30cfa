/*
 * Registers an injector for SavedSearchesNotificationsFavoritesFragment. The abstract binding
 * places the subcomponent's factory into a map keyed by the fragment class. When that fragment
 * requests injection, dagger.android finds the factory under its class and creates a
 * SavedSearchesNotificationsFavoritesFragmentSubcomponent.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.SavedSearchesNotificationsFavoritesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = PreferencesFragmentBuildersModule_ContributeSavedSearchesNotificationsFragment.SavedSearchesNotificationsFavoritesFragmentSubcomponent.class
)
public abstract class PreferencesFragmentBuildersModule_ContributeSavedSearchesNotificationsFragment {
  /**
   * Private and empty: the class exists only to hold binding declarations.
   */
  private PreferencesFragmentBuildersModule_ContributeSavedSearchesNotificationsFragment(
      ) {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(SavedSearchesNotificationsFavoritesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedSearchesNotificationsFavoritesFragmentSubcomponent.Factory builder);

  /**
   * The nested Factory is what the map entry above exposes. Each use of it creates a subcomponent
   * that injects one fragment instance.
   */
  @Subcomponent
  public interface SavedSearchesNotificationsFavoritesFragmentSubcomponent extends AndroidInjector<SavedSearchesNotificationsFavoritesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SavedSearchesNotificationsFavoritesFragment> {}
  }
}
