/*
 * Supplies a DeviceSettingsProvider by resolving the Application and handing it to
 * UtilModule.provideDeviceSettings. The factory stores only the module and the provider, never a
 * result, so every get call repeats the lookup and the module call.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.providers.phone_settings.DeviceSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideDeviceSettingsFactory
    implements Factory<DeviceSettingsProvider> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvideDeviceSettingsFactory(
      UtilModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DeviceSettingsProvider get() {
    return provideDeviceSettings(module, appProvider.get());
  }

  public static UtilModule_ProvideDeviceSettingsFactory create(
      UtilModule module, Provider<Application> appProvider) {
    return new UtilModule_ProvideDeviceSettingsFactory(module, appProvider);
  }

  /**
   * When the module method returns null, checkNotNull throws a NullPointerException with this
   * message rather than passing null on.
   */
  public static DeviceSettingsProvider provideDeviceSettings(
      UtilModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.provideDeviceSettings(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
