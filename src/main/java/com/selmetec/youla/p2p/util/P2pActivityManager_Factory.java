/*
 * Supplies P2pActivityManager objects: create wraps a Provider of the Application, and each get()
 * reads it and passes the result through newInstance to the constructor, so every call builds a
 * new manager.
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
public final class P2pActivityManager_Factory implements Factory<P2pActivityManager> {
  private final Provider<Application> applicationProvider;

  private P2pActivityManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public P2pActivityManager get() {
    return newInstance(applicationProvider.get());
  }

  public static P2pActivityManager_Factory create(Provider<Application> applicationProvider) {
    return new P2pActivityManager_Factory(applicationProvider);
  }

  // Static path for callers that already hold an Application and need no Provider lookup.
  public static P2pActivityManager newInstance(Application application) {
    return new P2pActivityManager(application);
  }
}
