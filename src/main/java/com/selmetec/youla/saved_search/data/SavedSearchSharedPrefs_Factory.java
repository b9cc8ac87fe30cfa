/*
 * Produces SavedSearchSharedPrefs wrappers around a SharedPreferences instance taken from its
 * provider at each get() call. The qualifier metadata records that the injected preferences carry
 * the DefaultSharedPreferences qualifier. create() stores the provider, and newInstance() builds a
 * wrapper from preferences already in hand.
 */
package com.selmetec.youla.saved_search.data;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchSharedPrefs_Factory implements Factory<SavedSearchSharedPrefs> {
  private final Provider<SharedPreferences> preferencesProvider;

  // Private, so callers go through create(), which takes a provider rather than a resolved value.
  private SavedSearchSharedPrefs_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SavedSearchSharedPrefs get() {
    return newInstance(preferencesProvider.get());
  }

  public static SavedSearchSharedPrefs_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SavedSearchSharedPrefs_Factory(preferencesProvider);
  }

  public static SavedSearchSharedPrefs newInstance(SharedPreferences preferences) {
    return new SavedSearchSharedPrefs(preferences);
  }
}
