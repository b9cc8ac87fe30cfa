/*
 * Builds CopyInteractorImpl from the Android Application object. create keeps the Application
 * provider, and each get() reads it and constructs a new interactor through newInstance.
 */
package com.selmetec.youla.core.impl.domain;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CopyInteractorImpl_Factory implements Factory<CopyInteractorImpl> {
  private final Provider<Application> applicationProvider;

  private CopyInteractorImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CopyInteractorImpl get() {
    // The Application is fetched at get() time and not kept, so the factory holds only the
    // provider and never the Application itself.
    return newInstance(applicationProvider.get());
  }

  public static CopyInteractorImpl_Factory create(Provider<Application> applicationProvider) {
    return new CopyInteractorImpl_Factory(applicationProvider);
  }

  public static CopyInteractorImpl newInstance(Application application) {
    return new CopyInteractorImpl(application);
  }
}
