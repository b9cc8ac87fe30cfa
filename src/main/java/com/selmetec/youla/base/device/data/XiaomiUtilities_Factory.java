/*
 * Creates XiaomiUtilities from the Application. create stores the Application provider, and each
 * get() fetches the Application and calls newInstance. The scope metadata is empty, so every call
 * returns a new XiaomiUtilities; the Application is whatever instance the provider returns.
 */
package com.selmetec.youla.base.device.data;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class XiaomiUtilities_Factory implements Factory<XiaomiUtilities> {
  private final Provider<Application> applicationProvider;

  private XiaomiUtilities_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public XiaomiUtilities get() {
    return newInstance(applicationProvider.get());
  }

  public static XiaomiUtilities_Factory create(Provider<Application> applicationProvider) {
    return new XiaomiUtilities_Factory(applicationProvider);
  }

  public static XiaomiUtilities newInstance(Application application) {
    return new XiaomiUtilities(application);
  }
}
