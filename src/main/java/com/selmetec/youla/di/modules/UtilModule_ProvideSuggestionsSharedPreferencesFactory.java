/*
 * Supplies a SharedPreferences instance by calling provideSuggestionsSharedPreferences on the held
 * UtilModule with the Application. Each get() resolves the Application and calls the module again.
 * Whether callers share one preferences object depends on the module, not on this class.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideSuggestionsSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvideSuggestionsSharedPreferencesFactory(UtilModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSuggestionsSharedPreferences(module, appProvider.get());
  }

  public static UtilModule_ProvideSuggestionsSharedPreferencesFactory create(UtilModule module,
      Provider<Application> appProvider) {
    return new UtilModule_ProvideSuggestionsSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences provideSuggestionsSharedPreferences(UtilModule instance,
      Application app) {
    // A null preferences object from the module turns into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSuggestionsSharedPreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
