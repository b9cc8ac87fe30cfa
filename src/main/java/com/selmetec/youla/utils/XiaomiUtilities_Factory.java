/*
 * Dagger factory that builds a new XiaomiUtilities on each get() from the Application the provider
 * supplies; create wraps a provider, while newInstance constructs directly from an Application.
 */
package com.selmetec.youla.utils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XiaomiUtilities_Factory implements Factory<XiaomiUtilities> {
  private final Provider<Application> applicationProvider;

  public XiaomiUtilities_Factory(Provider<Application> applicationProvider) {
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
