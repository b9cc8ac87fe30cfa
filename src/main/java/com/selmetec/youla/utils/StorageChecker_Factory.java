/*
 * Dagger factory that builds a StorageChecker from the default SharedPreferences supplied by a
 * provider.
 */
package com.selmetec.youla.utils;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class StorageChecker_Factory implements Factory<StorageChecker> {
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The constructor is private, so create is the way to get a factory; newInstance skips the
   * provider for callers that already hold the preferences.
   */
  private StorageChecker_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StorageChecker get() {
    // Each call asks the provider again and constructs a new StorageChecker; no instance is kept
    // here.
    return newInstance(preferencesProvider.get());
  }

  public static StorageChecker_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new StorageChecker_Factory(preferencesProvider);
  }

  public static StorageChecker newInstance(SharedPreferences preferences) {
    return new StorageChecker(preferences);
  }
}
