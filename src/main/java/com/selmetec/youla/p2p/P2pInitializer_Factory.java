/*
 * Creates P2pInitializer objects for Dagger from a single Application provider; get() resolves the
 * application and builds a new initializer on every call, while newInstance() takes an Application
 * already at hand.
 */
package com.selmetec.youla.p2p;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class P2pInitializer_Factory implements Factory<P2pInitializer> {
  private final Provider<Application> applicationProvider;

  private P2pInitializer_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public P2pInitializer get() {
    // There is no caching here, so repeated get() calls produce separate initializers, which share
    // one Application only if the provider returns the same object.
    return new P2pInitializer(applicationProvider.get());
  }

  public static P2pInitializer_Factory create(Provider<Application> applicationProvider) {
    return new P2pInitializer_Factory(applicationProvider);
  }

  public static P2pInitializer newInstance(Application application) {
    return new P2pInitializer(application);
  }
}
