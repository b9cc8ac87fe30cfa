/*
 * Supplies a SharedPreferences instance by calling provideSubscriptionSharedPreferences on the
 * held UtilModule with the Application. Each get() resolves the Application and calls the module
 * again. Whether callers share one preferences object depends on the module, not on this class.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideSubscriptionSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvideSubscriptionSharedPreferencesFactory(UtilModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSubscriptionSharedPreferences(module, appProvider.get());
  }

  public static UtilModule_ProvideSubscriptionSharedPreferencesFactory create(UtilModule module,
      Provider<Application> appProvider) {
    return new UtilModule_ProvideSubscriptionSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences provideSubscriptionSharedPreferences(UtilModule instance,
      Application app) {
    // A null preferences object from the module turns into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSubscriptionSharedPreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
