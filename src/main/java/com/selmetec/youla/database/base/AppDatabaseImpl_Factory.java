/*
 * Builds AppDatabaseImpl objects from the Application supplied by a provider. get fetches the
 * Application and hands it to newInstance, which calls the constructor. create wraps a provider in
 * a new factory. The Singleton scope metadata marks the binding's scope, yet each get here still
 * constructs a new database object.
 */
package com.selmetec.youla.database.base;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class AppDatabaseImpl_Factory implements Factory<AppDatabaseImpl> {
  private final Provider<Application> applicationProvider;

  public AppDatabaseImpl_Factory(Provider<Application> applicationProvider) {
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
