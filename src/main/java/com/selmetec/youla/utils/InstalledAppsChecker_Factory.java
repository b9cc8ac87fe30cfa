/*
 * Dagger factory that hands the Application to InstalledAppsChecker. The binding has no scope, so
 * each get call creates a separate checker.
 */
package com.selmetec.youla.utils;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstalledAppsChecker_Factory implements Factory<InstalledAppsChecker> {
  private final Provider<Application> applicationProvider;

  public InstalledAppsChecker_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InstalledAppsChecker get() {
    // The Application provider is resolved on each call and passed to newInstance, the one place
    // that calls the constructor.
    return newInstance(applicationProvider.get());
  }

  public static InstalledAppsChecker_Factory create(
      Provider<Application> applicationProvider) {
    return new InstalledAppsChecker_Factory(applicationProvider);
  }

  public static InstalledAppsChecker newInstance(Application application) {
    return new InstalledAppsChecker(application);
  }
}
