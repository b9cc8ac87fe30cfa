/*
 * Dagger Factory that builds a new ScreenSizeProvider around the Application taken from its
 * provider.
 */
package com.selmetec.youla.stories.content;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenSizeProvider_Factory implements Factory<ScreenSizeProvider> {
  /**
   * Read on every get() rather than captured once, so each new instance uses whatever Application
   * the provider returns at that moment.
   */
  private final Provider<Application> applicationProvider;

  public ScreenSizeProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScreenSizeProvider get() {
    // No caching: two calls return two distinct ScreenSizeProvider objects.
    return newInstance(applicationProvider.get());
  }

  public static ScreenSizeProvider_Factory create(Provider<Application> applicationProvider) {
    return new ScreenSizeProvider_Factory(applicationProvider);
  }

  /**
   * Constructs directly from an Application already in hand, skipping the provider.
   */
  public static ScreenSizeProvider newInstance(Application application) {
    return new ScreenSizeProvider(application);
  }
}
