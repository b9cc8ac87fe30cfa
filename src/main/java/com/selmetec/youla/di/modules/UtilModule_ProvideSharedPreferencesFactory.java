/*
 * Supplies the default SharedPreferences, which UtilModule opens from the Application resolved at
 * each get(). The DefaultSharedPreferences qualifier separates it from the
 * VersionSharedPreferences factory, which returns the same type from the same Application input.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is noted as metadata only; this class calls the module anew on every get() and
 * keeps no preferences object.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private UtilModule_ProvideSharedPreferencesFactory(
      UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static UtilModule_ProvideSharedPreferencesFactory create(
      UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * A null SharedPreferences from the module throws NullPointerException.
   */
  public static SharedPreferences provideSharedPreferences(
      UtilModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSharedPreferences(application));
  }
}
