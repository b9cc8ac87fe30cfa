/*
 * Builds PixelConfigParamsProviderImpl objects from two dependencies, an AbConfigProvider and a
 * DeviceIdProvider. create stores a provider for each, and get resolves both and hands them to
 * newInstance, which calls the constructor directly, so every get returns a new object.
 * newInstance can also be called with ready-made dependencies.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PixelConfigParamsProviderImpl_Factory implements Factory<PixelConfigParamsProviderImpl> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private PixelConfigParamsProviderImpl_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.abConfigProvider = abConfigProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public PixelConfigParamsProviderImpl get() {
    // Java evaluates arguments left to right, so abConfigProvider is resolved before
    // deviceIdProvider on every call, and neither result is reused on the next call.
    return newInstance(abConfigProvider.get(), deviceIdProvider.get());
  }

  public static PixelConfigParamsProviderImpl_Factory create(
      Provider<AbConfigProvider> abConfigProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    return new PixelConfigParamsProviderImpl_Factory(abConfigProvider, deviceIdProvider);
  }

  public static PixelConfigParamsProviderImpl newInstance(AbConfigProvider abConfigProvider,
      DeviceIdProvider deviceIdProvider) {
    return new PixelConfigParamsProviderImpl(abConfigProvider, deviceIdProvider);
  }
}
