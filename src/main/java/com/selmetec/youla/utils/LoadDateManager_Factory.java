/*
 * Supplies LoadDateManager instances for dependency injection. get() asks the stored provider for
 * SharedPreferences on every call and builds a new LoadDateManager from it, while create() wraps a
 * provider and newInstance() builds one directly from preferences.
 */
package com.selmetec.youla.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadDateManager_Factory implements Factory<LoadDateManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LoadDateManager_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoadDateManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static LoadDateManager_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new LoadDateManager_Factory(preferencesProvider);
  }

  public static LoadDateManager newInstance(SharedPreferences preferences) {
    return new LoadDateManager(preferences);
  }
}
