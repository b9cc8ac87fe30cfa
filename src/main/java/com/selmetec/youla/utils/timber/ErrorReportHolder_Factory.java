/*
 * Dagger factory that builds ErrorReportHolder from a device-id provider and an advertising-id
 * provider. Both are held as Provider wrappers and are resolved only when get runs.
 */
package com.selmetec.youla.utils.timber;

import com.selmetec.youla.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.network.providers.DeviceIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorReportHolder_Factory implements Factory<ErrorReportHolder> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  public ErrorReportHolder_Factory(Provider<DeviceIdProvider> deviceIdProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.advertisingIdProvider = advertisingIdProvider;
  }

  @Override
  public ErrorReportHolder get() {
    // Both providers are read on each call, device id first, and each call creates a new holder.
    return newInstance(deviceIdProvider.get(), advertisingIdProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory, in the same argument order
   * as the constructor.
   */
  public static ErrorReportHolder_Factory create(Provider<DeviceIdProvider> deviceIdProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider) {
    return new ErrorReportHolder_Factory(deviceIdProvider, advertisingIdProvider);
  }

  public static ErrorReportHolder newInstance(DeviceIdProvider deviceIdProvider,
      AdvertisingIdProvider advertisingIdProvider) {
    // Constructs the holder directly from already-resolved id providers.
    return new ErrorReportHolder(deviceIdProvider, advertisingIdProvider);
  }
}
