/*
 * Supplies a DeviceIdProvider that NetworkModule creates from the Application. get() resolves the
 * application Provider and passes its value to provideDeviceIdProvider, whose null check guards
 * the module's result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.network.providers.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDeviceIdProviderFactory implements Factory<DeviceIdProvider> {
  private final NetworkModule module;
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideDeviceIdProviderFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return provideDeviceIdProvider(module, applicationProvider.get());
  }

  /**
   * Only stores the module and the Provider; the application is not requested until get().
   */
  public static NetworkModule_ProvideDeviceIdProviderFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideDeviceIdProviderFactory(module, applicationProvider);
  }

  public static DeviceIdProvider provideDeviceIdProvider(NetworkModule module, Application application) {
    // A null from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDeviceIdProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
