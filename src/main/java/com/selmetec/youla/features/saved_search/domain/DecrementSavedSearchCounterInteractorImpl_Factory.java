/*
 * Creates DecrementSavedSearchCounterInteractorImpl objects for Dagger, with the Application as
 * their only dependency. create() captures the Application provider. Each get() reads that
 * provider again and passes the result through newInstance to the constructor, so a new interactor
 * comes back on every call.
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
public final class DecrementSavedSearchCounterInteractorImpl_Factory implements Factory<DecrementSavedSearchCounterInteractorImpl> {
  private final Provider<Application> applicationProvider;

  private DecrementSavedSearchCounterInteractorImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DecrementSavedSearchCounterInteractorImpl get() {
    // The Application is fetched at call time rather than stored in the factory.
    return newInstance(applicationProvider.get());
  }

  public static DecrementSavedSearchCounterInteractorImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new DecrementSavedSearchCounterInteractorImpl_Factory(applicationProvider);
  }

  // Builds the interactor directly when the caller already holds the Application.
  public static DecrementSavedSearchCounterInteractorImpl newInstance(Application application) {
    return new DecrementSavedSearchCounterInteractorImpl(application);
  }
}
