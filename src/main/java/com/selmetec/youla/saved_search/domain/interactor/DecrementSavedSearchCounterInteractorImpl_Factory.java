/*
 * Dagger factory for DecrementSavedSearchCounterInteractorImpl, whose only dependency is the
 * Android Application. The Application provider is kept from construction and read on each get(),
 * which passes the result to newInstance() to run the constructor.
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
public final class DecrementSavedSearchCounterInteractorImpl_Factory implements Factory<DecrementSavedSearchCounterInteractorImpl> {
  private final Provider<Application> applicationProvider;

  public DecrementSavedSearchCounterInteractorImpl_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DecrementSavedSearchCounterInteractorImpl get() {
    // A new interactor is created on every call. Only the Application object may be shared between
    // them, depending on what applicationProvider returns.
    return newInstance(applicationProvider.get());
  }

  public static DecrementSavedSearchCounterInteractorImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new DecrementSavedSearchCounterInteractorImpl_Factory(applicationProvider);
  }

  public static DecrementSavedSearchCounterInteractorImpl newInstance(Application application) {
    return new DecrementSavedSearchCounterInteractorImpl(application);
  }
}
