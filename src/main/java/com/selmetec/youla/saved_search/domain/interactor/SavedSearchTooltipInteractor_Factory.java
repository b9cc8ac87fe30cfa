/*
 * Wires SavedSearchTooltipInteractor into Dagger from a SavedSearchSharedPrefs provider and an
 * AuthStatusProvider provider. create stores both providers. get asks each one for an instance and
 * passes them to newInstance, so a new interactor is built per call.
 */
package com.selmetec.youla.saved_search.domain.interactor;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.saved_search.data.SavedSearchSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavedSearchTooltipInteractor_Factory implements Factory<SavedSearchTooltipInteractor> {
  private final Provider<SavedSearchSharedPrefs> prefsProvider;

  /**
   * Holds a Provider of AuthStatusProvider, not the status provider itself. The actual
   * AuthStatusProvider is obtained only when get runs.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  private SavedSearchTooltipInteractor_Factory(Provider<SavedSearchSharedPrefs> prefsProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.prefsProvider = prefsProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public SavedSearchTooltipInteractor get() {
    // Prefs come first and auth status second, matching the constructor's parameters.
    return newInstance(prefsProvider.get(), authStatusProvider.get());
  }

  public static SavedSearchTooltipInteractor_Factory create(
      Provider<SavedSearchSharedPrefs> prefsProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new SavedSearchTooltipInteractor_Factory(prefsProvider, authStatusProvider);
  }

  public static SavedSearchTooltipInteractor newInstance(SavedSearchSharedPrefs prefs,
      AuthStatusProvider authStatusProvider) {
    return new SavedSearchTooltipInteractor(prefs, authStatusProvider);
  }
}
