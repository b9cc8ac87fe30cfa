/*
 * Creates InstalledAppsCheckerImpl from the Application. create stores the Application provider,
 * and each get() reads it and passes it to newInstance, which constructs a fresh checker.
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
public final class InstalledAppsCheckerImpl_Factory implements Factory<InstalledAppsCheckerImpl> {
  private final Provider<Application> applicationProvider;

  private InstalledAppsCheckerImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InstalledAppsCheckerImpl get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory. A null provider is
   * not checked here and would fail only later, when get() dereferences it.
   */
  public static InstalledAppsCheckerImpl_Factory create(Provider<Application> applicationProvider) {
    return new InstalledAppsCheckerImpl_Factory(applicationProvider);
  }

  public static InstalledAppsCheckerImpl newInstance(Application application) {
    return new InstalledAppsCheckerImpl(application);
  }
}
