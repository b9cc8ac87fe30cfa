/*
 * Dagger factory that builds ConfigPixelAnalyticsSettings from a PixelConfigParamsProvider
 * supplied through a Dagger provider. The binding is unscoped, so each get() resolves the provider
 * and constructs a new settings object.
 */
package com.selmetec.youla.base.pixel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigPixelAnalyticsSettings_Factory implements Factory<ConfigPixelAnalyticsSettings> {
  /**
   * Holds the provider itself, not its value, so resolution happens at each get() call rather than
   * at create() time.
   */
  private final Provider<PixelConfigParamsProvider> pixelConfigParamsProvider;

  private ConfigPixelAnalyticsSettings_Factory(
      Provider<PixelConfigParamsProvider> pixelConfigParamsProvider) {
    this.pixelConfigParamsProvider = pixelConfigParamsProvider;
  }

  @Override
  public ConfigPixelAnalyticsSettings get() {
    return newInstance(pixelConfigParamsProvider.get());
  }

  public static ConfigPixelAnalyticsSettings_Factory create(
      Provider<PixelConfigParamsProvider> pixelConfigParamsProvider) {
    return new ConfigPixelAnalyticsSettings_Factory(pixelConfigParamsProvider);
  }

  /**
   * Direct construction for callers that already have a params provider.
   */
  public static ConfigPixelAnalyticsSettings newInstance(
      PixelConfigParamsProvider pixelConfigParamsProvider) {
    return new ConfigPixelAnalyticsSettings(pixelConfigParamsProvider);
  }
}
