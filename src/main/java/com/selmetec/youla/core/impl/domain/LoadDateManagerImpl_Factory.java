/*
 * Builds LoadDateManagerImpl objects around a SharedPreferences instance for Dagger. Each get()
 * reads the stored preferences provider and constructs a new manager through newInstance.
 */
package com.selmetec.youla.core.impl.domain;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class LoadDateManagerImpl_Factory implements Factory<LoadDateManagerImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private LoadDateManagerImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LoadDateManagerImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static LoadDateManagerImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoadDateManagerImpl_Factory(sharedPreferencesProvider);
  }

  public static LoadDateManagerImpl newInstance(SharedPreferences sharedPreferences) {
    return new LoadDateManagerImpl(sharedPreferences);
  }
}
