/*
 * Declares a module that installs a subcomponent for SavedSearchesNotificationsSearchFragment and
 * registers that subcomponent's factory in the class-keyed injector map.
 */
package com.selmetec.youla.di.modules.feed;

import com.selmetec.youla.saved_search.search.presentation.notifications.SavedSearchesNotificationsSearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SavedSearchesNotificationsSearchModule_SavedSearchesNotificationsSearchFragment.SavedSearchesNotificationsSearchFragmentSubcomponent.class
)
public abstract class SavedSearchesNotificationsSearchModule_SavedSearchesNotificationsSearchFragment {
  private SavedSearchesNotificationsSearchModule_SavedSearchesNotificationsSearchFragment() {}

  /**
   * Puts the factory into the map keyed by SavedSearchesNotificationsSearchFragment.class, which
   * dagger.android's dispatching injector reads to find how to inject a fragment of that class. A
   * second entry with the same key fails the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(SavedSearchesNotificationsSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SavedSearchesNotificationsSearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SavedSearchesNotificationsSearchFragmentSubcomponent extends AndroidInjector<SavedSearchesNotificationsSearchFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SavedSearchesNotificationsSearchFragment> {
    }
  }
}
