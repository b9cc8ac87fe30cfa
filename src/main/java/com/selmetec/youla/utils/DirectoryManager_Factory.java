/*
 * Supplies DirectoryManager instances for dependency injection. get() asks the stored provider for
 * the Application on every call and builds a fresh DirectoryManager from it, while create() wraps
 * a provider and newInstance() builds one directly from an Application.
 */
package com.selmetec.youla.utils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryManager_Factory implements Factory<DirectoryManager> {
  private final Provider<Application> applicationProvider;

  public DirectoryManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DirectoryManager get() {
    return newInstance(applicationProvider.get());
  }

  public static DirectoryManager_Factory create(Provider<Application> applicationProvider) {
    return new DirectoryManager_Factory(applicationProvider);
  }

  public static DirectoryManager newInstance(Application application) {
    return new DirectoryManager(application);
  }
}
