/*
 * Creates ThemeStorageImpl from a SharedPreferences and a Context, each taken from a provider.
 */
package com.selmetec.youla.core.impl.presentation;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The listed qualifiers mean the preferences come from the DefaultSharedPreferences binding and
 * the context from the ApplicationContext binding, not from any unqualified SharedPreferences or
 * Context; the singleton scope is recorded for the component, while get still builds a new storage
 * on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.selmetec.youla.di.qualifier.DefaultSharedPreferences",
    "com.selmetec.youla.di.qualifier.ApplicationContext"
})
@DaggerGenerated
public final class ThemeStorageImpl_Factory implements Factory<ThemeStorageImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private ThemeStorageImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeStorageImpl get() {
    // Preferences are resolved before the context, matching the constructor's parameter order.
    return newInstance(sharedPreferencesProvider.get(), contextProvider.get());
  }

  public static ThemeStorageImpl_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    return new ThemeStorageImpl_Factory(sharedPreferencesProvider, contextProvider);
  }

  public static ThemeStorageImpl newInstance(SharedPreferences sharedPreferences, Context context) {
    return new ThemeStorageImpl(sharedPreferences, context);
  }
}
