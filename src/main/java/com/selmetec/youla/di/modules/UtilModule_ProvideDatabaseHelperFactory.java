/*
 * Supplies DatabaseHelper from UtilModule, built from the Application. Each get() resolves the
 * Application provider and passes it to the static provideDatabaseHelper, which calls the module
 * and rejects a null result with a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.fielddata.database.DatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only metadata. The factory keeps no helper, so sharing one database
 * helper depends on what holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private UtilModule_ProvideDatabaseHelperFactory(UtilModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseHelper get() {
    return provideDatabaseHelper(module, applicationProvider.get());
  }

  public static UtilModule_ProvideDatabaseHelperFactory create(UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideDatabaseHelperFactory(module, applicationProvider);
  }

  // Applies the same null check as get(), for callers that already hold the Application.
  public static DatabaseHelper provideDatabaseHelper(UtilModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseHelper(application));
  }
}
