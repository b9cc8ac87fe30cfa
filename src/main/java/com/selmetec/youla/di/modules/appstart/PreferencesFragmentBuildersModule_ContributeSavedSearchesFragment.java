/*
 * Registers an injector for SavedSearchesFragment. The abstract binding puts the subcomponent's
 * factory into a map keyed by the fragment class. When that fragment asks to be injected,
 * dagger.android finds the factory there and builds a SavedSearchesFragmentSubcomponent.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = PreferencesFragmentBuildersModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent.class
)
public abstract class PreferencesFragmentBuildersModule_ContributeSavedSearchesFragment {
  /**
   * Private and empty because the class only carries binding declarations.
   */
  private PreferencesFragmentBuildersModule_ContributeSavedSearchesFragment(
      ) {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(SavedSearchesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedSearchesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SavedSearchesFragmentSubcomponent extends AndroidInjector<SavedSearchesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SavedSearchesFragment> {}
  }
}
