/*
 * Dagger factory for ResourceProvider, built from the application Context and a
 * CurrentActivityProvider. The metadata marks the binding singleton-scoped and qualifies the
 * Context as the application one. This class does not cache, so single-instance behaviour depends
 * on the component that wraps it.
 */
package com.selmetec.youla.utils;

import android.content.Context;

import com.selmetec.youla.providers.CurrentActivityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentActivityProvider> currentActivityProvider;

  public ResourceProvider_Factory(Provider<Context> contextProvider,
      Provider<CurrentActivityProvider> currentActivityProvider) {
    this.contextProvider = contextProvider;
    this.currentActivityProvider = currentActivityProvider;
  }

  @Override
  public ResourceProvider get() {
    // The Context is resolved before the activity provider, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), currentActivityProvider.get());
  }

  public static ResourceProvider_Factory create(Provider<Context> contextProvider,
      Provider<CurrentActivityProvider> currentActivityProvider) {
    return new ResourceProvider_Factory(contextProvider, currentActivityProvider);
  }

  /**
   * Static path for building the object outside injection.
   */
  public static ResourceProvider newInstance(Context context,
      CurrentActivityProvider currentActivityProvider) {
    return new ResourceProvider(context, currentActivityProvider);
  }
}
