/*
 * Dagger factory for ThemeStorageImpl, which is built from shared preferences, a context and an
 * AbConfigProvider. The metadata marks the binding as singleton-scoped and records the qualifiers
 * that select the default SharedPreferences and the application Context. The factory itself does
 * not cache, so keeping a single instance is left to the component.
 */
package com.selmetec.youla.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.selmetec.youla.di.qualifier.DefaultSharedPreferences",
    "com.selmetec.youla.di.qualifier.ApplicationContext"
})
@DaggerGenerated
public final class ThemeStorageImpl_Factory implements Factory<ThemeStorageImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public ThemeStorageImpl_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public ThemeStorageImpl get() {
    // Each call pulls the three dependencies in constructor order (preferences, then context, then
    // config provider) and builds a new ThemeStorageImpl.
    return newInstance(preferencesProvider.get(), contextProvider.get(), abConfigProvider.get());
  }

  public static ThemeStorageImpl_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ThemeStorageImpl_Factory(preferencesProvider, contextProvider, abConfigProvider);
  }

  // Also usable to build the object directly, without any providers.
  public static ThemeStorageImpl newInstance(SharedPreferences preferences, Context context,
      AbConfigProvider abConfigProvider) {
    return new ThemeStorageImpl(preferences, context, abConfigProvider);
  }
}
