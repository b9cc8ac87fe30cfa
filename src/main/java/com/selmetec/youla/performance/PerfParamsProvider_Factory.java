/*
 * Creates PerfParamsProvider objects for Dagger from a DeviceIdProvider and a MyUserIdProvider,
 * each taken from its own injected provider on every get() and handed to the constructor by
 * newInstance.
 */
package com.selmetec.youla.performance;

import com.selmetec.youla.network.providers.DeviceIdProvider;
import com.selmetec.youla.providers.MyUserIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfParamsProvider_Factory implements Factory<PerfParamsProvider> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  public PerfParamsProvider_Factory(
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.myUserIdProvider = myUserIdProvider;
  }

  @Override
  public PerfParamsProvider get() {
    // The device id provider is resolved before the user id provider, and a new PerfParamsProvider
    // is built on each call.
    return newInstance(deviceIdProvider.get(), myUserIdProvider.get());
  }

  public static PerfParamsProvider_Factory create(
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    return new PerfParamsProvider_Factory(deviceIdProvider, myUserIdProvider);
  }

  /**
   * Static construction path for callers already holding both dependencies.
   */
  public static PerfParamsProvider newInstance(DeviceIdProvider deviceIdProvider,
      MyUserIdProvider myUserIdProvider) {
    return new PerfParamsProvider(deviceIdProvider, myUserIdProvider);
  }
}
