/*
 * Supplies the SharedPreferences qualified as VersionSharedPreferences, opened by UtilModule from
 * the Application. It mirrors the default preferences factory in its input and return type, and
 * only the qualifier tells the two bindings apart, so the qualifier on an injection point decides
 * which of the two is used.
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
 * Singleton appears as metadata only; each get() calls the module again rather than reusing a
 * stored object.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.VersionSharedPreferences")
@ScopeMetadata("javax.inject.Singleton")
public final class UtilModule_ProvideVersionSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private UtilModule_ProvideVersionSharedPreferencesFactory(
      UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideVersionSharedPreferences(module, applicationProvider.get());
  }

  public static UtilModule_ProvideVersionSharedPreferencesFactory create(
      UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideVersionSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static SharedPreferences provideVersionSharedPreferences(
      UtilModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideVersionSharedPreferences(application));
  }
}
