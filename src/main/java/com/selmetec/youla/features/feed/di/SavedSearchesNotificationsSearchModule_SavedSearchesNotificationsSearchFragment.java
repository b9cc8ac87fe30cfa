/*
 * Registers how SavedSearchesNotificationsSearchFragment gets its members injected. The
 * subcomponent's factory is bound into the map of AndroidInjector factories under the fragment's
 * class key, so the fragment's injector can be looked up by its class.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.saved_search.search.presentation.notifications.SavedSearchesNotificationsSearchFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = SavedSearchesNotificationsSearchModule_SavedSearchesNotificationsSearchFragment.SavedSearchesNotificationsSearchFragmentSubcomponent.class
)
public abstract class SavedSearchesNotificationsSearchModule_SavedSearchesNotificationsSearchFragment {
  /**
   * The private constructor keeps the module from being instantiated; it is read only for its
   * bindings.
   */
  private SavedSearchesNotificationsSearchModule_SavedSearchesNotificationsSearchFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(SavedSearchesNotificationsSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedSearchesNotificationsSearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SavedSearchesNotificationsSearchFragmentSubcomponent extends AndroidInjector<SavedSearchesNotificationsSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SavedSearchesNotificationsSearchFragment> {}
  }
}
