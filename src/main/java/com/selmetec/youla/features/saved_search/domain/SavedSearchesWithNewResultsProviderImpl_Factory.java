/*
 * Builds SavedSearchesWithNewResultsProviderImpl objects for Dagger from a single Application
 * dependency. The factory stores the Application provider given to create(). get() reads it on
 * each call and forwards the value to newInstance, which invokes the constructor, so no built
 * object is reused between calls.
 */
package com.selmetec.youla.features.saved_search.domain;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class SavedSearchesWithNewResultsProviderImpl_Factory implements Factory<SavedSearchesWithNewResultsProviderImpl> {
  private final Provider<Application> applicationProvider;

  private SavedSearchesWithNewResultsProviderImpl_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SavedSearchesWithNewResultsProviderImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static SavedSearchesWithNewResultsProviderImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new SavedSearchesWithNewResultsProviderImpl_Factory(applicationProvider);
  }

  // Static route for callers that already hold the Application and need no provider.
  public static SavedSearchesWithNewResultsProviderImpl newInstance(Application application) {
    return new SavedSearchesWithNewResultsProviderImpl(application);
  }
}
