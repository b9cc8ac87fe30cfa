/*
 * Builds a CopyInteractor from the Application that a Provider supplies. create only wraps the
 * provider, and each get call resolves it and constructs a new interactor.
 */
package com.selmetec.youla.interactor;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CopyInteractor_Factory implements Factory<CopyInteractor> {
  // Kept as a Provider rather than an Application, so the lookup waits until get runs and does not
  // happen when the factory is built.
  private final Provider<Application> applicationProvider;

  public CopyInteractor_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CopyInteractor get() {
    return newInstance(applicationProvider.get());
  }

  public static CopyInteractor_Factory create(Provider<Application> applicationProvider) {
    return new CopyInteractor_Factory(applicationProvider);
  }

  // Skips the provider entirely, for callers that already hold an Application.
  public static CopyInteractor newInstance(Application application) {
    return new CopyInteractor(application);
  }
}
