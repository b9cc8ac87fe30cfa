/*
 * Supplies P2pPermissionManager objects: create wraps a Provider of the Application, and each
 * get() reads it and passes the result through newInstance to the constructor, giving a new
 * manager per call.
 */
package com.selmetec.youla.p2p.util;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class P2pPermissionManager_Factory implements Factory<P2pPermissionManager> {
  private final Provider<Application> applicationProvider;

  private P2pPermissionManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public P2pPermissionManager get() {
    // The Application is looked up on every call rather than once at construction, so whatever the
    // Provider currently returns is used.
    return newInstance(applicationProvider.get());
  }

  public static P2pPermissionManager_Factory create(Provider<Application> applicationProvider) {
    return new P2pPermissionManager_Factory(applicationProvider);
  }

  public static P2pPermissionManager newInstance(Application application) {
    return new P2pPermissionManager(application);
  }
}
