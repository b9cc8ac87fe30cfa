/*
 * Supplies an AdvertisingIdProvider built by NetworkModule from the Application; get() pulls the
 * application from its Provider and hands it to the static method, which returns the module's
 * result after a null check.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.network.providers.AdvertisingIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAdvertisingIdProviderFactory implements Factory<AdvertisingIdProvider> {
  private final NetworkModule module;
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideAdvertisingIdProviderFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdvertisingIdProvider get() {
    // No caching here: each call reaches the module again with the current application value.
    return provideAdvertisingIdProvider(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideAdvertisingIdProviderFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideAdvertisingIdProviderFactory(module, applicationProvider);
  }

  public static AdvertisingIdProvider provideAdvertisingIdProvider(NetworkModule module, Application application) {
    // Throws NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(
        module.provideAdvertisingIdProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
