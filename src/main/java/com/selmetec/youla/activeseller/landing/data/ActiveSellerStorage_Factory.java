/*
 * Creates ActiveSellerStorage around a SharedPreferences instance resolved from the injected
 * provider. The metadata marks the binding as Singleton and the preferences as the
 * DefaultSharedPreferences-qualified binding.
 */
package com.selmetec.youla.activeseller.landing.data;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; get() itself builds a new ActiveSellerStorage on
 * every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class ActiveSellerStorage_Factory implements Factory<ActiveSellerStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ActiveSellerStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ActiveSellerStorage get() {
    // Preferences are resolved at call time, so the provider's binding determines which
    // SharedPreferences file is used.
    return newInstance(preferencesProvider.get());
  }

  public static ActiveSellerStorage_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ActiveSellerStorage_Factory(preferencesProvider);
  }

  public static ActiveSellerStorage newInstance(SharedPreferences preferences) {
    // Builds storage directly from a given SharedPreferences.
    return new ActiveSellerStorage(preferences);
  }
}
