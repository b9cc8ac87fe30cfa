/*
 * Supplies DevicePermissionAlertStorage backed by SharedPreferences. create stores the preferences
 * provider once, when the component is set up. Each get() then reads the preferences from that
 * provider and builds a new storage through newInstance.
 */
package com.selmetec.youla.base.device.data;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the SharedPreferences dependency is the one bound under
 * DefaultSharedPreferences, not just any SharedPreferences binding.
 */
@QualifierMetadata(
    "com.selmetec.youla.di.qualifier.DefaultSharedPreferences"
)
@ScopeMetadata
@DaggerGenerated
public final class DevicePermissionAlertStorage_Factory implements Factory<DevicePermissionAlertStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  private DevicePermissionAlertStorage_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DevicePermissionAlertStorage get() {
    return newInstance(preferencesProvider.get());
  }

  public static DevicePermissionAlertStorage_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new DevicePermissionAlertStorage_Factory(preferencesProvider);
  }

  public static DevicePermissionAlertStorage newInstance(SharedPreferences preferences) {
    return new DevicePermissionAlertStorage(preferences);
  }
}
