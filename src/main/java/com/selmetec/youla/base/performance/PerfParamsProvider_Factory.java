/*
 * Dagger factory that builds PerfParamsProvider from a device-id provider and a current-user-id
 * provider. get() resolves both providers on each call and passes the results to the constructor,
 * device id first.
 */
package com.selmetec.youla.base.performance;

import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.domain.provider.MyUserIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope here is metadata for Dagger. get() itself does no caching and constructs a
 * new PerfParamsProvider every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PerfParamsProvider_Factory implements Factory<PerfParamsProvider> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  /**
   * Private; create() is the only way to obtain this factory.
   */
  private PerfParamsProvider_Factory(Provider<DeviceIdProvider> deviceIdProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.myUserIdProvider = myUserIdProvider;
  }

  @Override
  public PerfParamsProvider get() {
    return newInstance(deviceIdProvider.get(), myUserIdProvider.get());
  }

  public static PerfParamsProvider_Factory create(
      Provider<DeviceIdProvider> deviceIdProvider, Provider<MyUserIdProvider> myUserIdProvider) {
    return new PerfParamsProvider_Factory(deviceIdProvider, myUserIdProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; get() delegates here after
   * resolving its providers.
   */
  public static PerfParamsProvider newInstance(DeviceIdProvider deviceIdProvider,
      MyUserIdProvider myUserIdProvider) {
    return new PerfParamsProvider(deviceIdProvider, myUserIdProvider);
  }
}
