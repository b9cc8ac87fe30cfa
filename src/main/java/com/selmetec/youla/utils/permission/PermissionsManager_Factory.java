/*
 * Dagger factory that creates PermissionsManager from the Application, which it obtains through a
 * provider.
 */
package com.selmetec.youla.utils.permission;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsManager_Factory implements Factory<PermissionsManager> {
  private final Provider<Application> applicationProvider;

  public PermissionsManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionsManager get() {
    // Every call creates a new manager; reuse depends on the scope that Dagger applies around this
    // factory.
    return newInstance(applicationProvider.get());
  }

  public static PermissionsManager_Factory create(Provider<Application> applicationProvider) {
    return new PermissionsManager_Factory(applicationProvider);
  }

  /**
   * Direct construction, for callers that already hold the Application.
   */
  public static PermissionsManager newInstance(Application application) {
    return new PermissionsManager(application);
  }
}
