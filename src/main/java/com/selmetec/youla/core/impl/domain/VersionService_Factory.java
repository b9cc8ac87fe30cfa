/*
 * Supplies VersionService objects built from SharedPreferences and a Gson instance. create stores
 * both providers, and each get() reads them and passes them to newInstance, which calls the
 * VersionService constructor.
 */
package com.selmetec.youla.core.impl.domain;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata. get() itself creates a new VersionService on
 * every call, so any single shared instance depends on scoping applied outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class VersionService_Factory implements Factory<VersionService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private VersionService_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VersionService get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static VersionService_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new VersionService_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static VersionService newInstance(SharedPreferences sharedPreferences, Gson gson) {
    return new VersionService(sharedPreferences, gson);
  }
}
