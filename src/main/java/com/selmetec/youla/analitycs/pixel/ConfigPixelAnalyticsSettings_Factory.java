/*
 * Builds ConfigPixelAnalyticsSettings for Dagger from an A/B config provider and a device id
 * provider. create stores both providers, and get resolves them and passes the results to
 * newInstance, which calls the constructor, so each get yields a fresh settings object.
 */
package com.selmetec.youla.analitycs.pixel;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.network.providers.DeviceIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigPixelAnalyticsSettings_Factory implements Factory<ConfigPixelAnalyticsSettings> {
  // This AbConfigProvider is the config.api type, not the network package type that
  // InfoBlockApi_Factory injects under the same simple name.
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  public ConfigPixelAnalyticsSettings_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.abConfigProvider = abConfigProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public ConfigPixelAnalyticsSettings get() {
    // Arguments evaluate left to right, so the A/B config provider is asked before the device id
    // provider on every call.
    return newInstance(abConfigProvider.get(), deviceIdProvider.get());
  }

  public static ConfigPixelAnalyticsSettings_Factory create(
      Provider<AbConfigProvider> abConfigProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    return new ConfigPixelAnalyticsSettings_Factory(abConfigProvider, deviceIdProvider);
  }

  public static ConfigPixelAnalyticsSettings newInstance(AbConfigProvider abConfigProvider,
      DeviceIdProvider deviceIdProvider) {
    return new ConfigPixelAnalyticsSettings(abConfigProvider, deviceIdProvider);
  }
}
