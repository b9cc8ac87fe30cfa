/*
 * Dagger factory that builds XiaomiPermissionAlertStorage from a SharedPreferences provider. get()
 * reads the provider and passes the value to newInstance, so each call constructs a new storage
 * object. create() wraps a provider for the component, and newInstance() lets callers construct
 * the storage directly.
 */
package com.selmetec.youla.app_alert.wrapper;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XiaomiPermissionAlertStorage_Factory implements Factory<XiaomiPermissionAlertStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public XiaomiPermissionAlertStorage_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public XiaomiPermissionAlertStorage get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static XiaomiPermissionAlertStorage_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new XiaomiPermissionAlertStorage_Factory(sharedPreferencesProvider);
  }

  public static XiaomiPermissionAlertStorage newInstance(SharedPreferences sharedPreferences) {
    return new XiaomiPermissionAlertStorage(sharedPreferences);
  }
}
