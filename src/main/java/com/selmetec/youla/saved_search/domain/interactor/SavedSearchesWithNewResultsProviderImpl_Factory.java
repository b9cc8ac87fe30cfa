/*
 * Dagger factory that produces SavedSearchesWithNewResultsProviderImpl objects from the Android
 * Application. create() wraps an Application provider in a new factory, and get() resolves it and
 * hands it to newInstance(), the one place where the constructor runs.
 */
package com.selmetec.youla.saved_search.domain.interactor;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavedSearchesWithNewResultsProviderImpl_Factory implements Factory<SavedSearchesWithNewResultsProviderImpl> {
  private final Provider<Application> applicationProvider;

  public SavedSearchesWithNewResultsProviderImpl_Factory(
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

  /**
   * Static entry point that builds the object from an Application the caller already has, skipping
   * the Provider lookup that get() does.
   */
  public static SavedSearchesWithNewResultsProviderImpl newInstance(Application application) {
    return new SavedSearchesWithNewResultsProviderImpl(application);
  }
}
