/*
 * Builds AppDatabaseImpl from the Application for dependency injection. get() fetches the
 * Application from its provider at call time and passes it to newInstance, so every call
 * constructs a new database object. The singleton scope recorded in the metadata only describes
 * the binding; keeping a single instance is up to the component that owns this factory.
 */
package com.selmetec.youla.base.database.impl;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppDatabaseImpl_Factory implements Factory<AppDatabaseImpl> {
  private final Provider<Application> applicationProvider;

  private AppDatabaseImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabaseImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static AppDatabaseImpl_Factory create(Provider<Application> applicationProvider) {
    return new AppDatabaseImpl_Factory(applicationProvider);
  }

  public static AppDatabaseImpl newInstance(Application application) {
    return new AppDatabaseImpl(application);
  }
}
