/*
 * Dagger factory for the legacy DatabaseHelper. It passes the Application to
 * UtilModule.provideLegacyDatabaseHelper on each get. The Singleton scope is only recorded as
 * metadata, so this class itself caches nothing.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import com.selmetec.youla.database.DatabaseHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideLegacyDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  private UtilModule_ProvideLegacyDatabaseHelperFactory(UtilModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DatabaseHelper get() {
    // The Application is read from its provider at each call, never stored in this factory.
    return provideLegacyDatabaseHelper(module, appProvider.get());
  }

  public static UtilModule_ProvideLegacyDatabaseHelperFactory create(UtilModule module,
      Provider<Application> appProvider) {
    return new UtilModule_ProvideLegacyDatabaseHelperFactory(module, appProvider);
  }

  public static DatabaseHelper provideLegacyDatabaseHelper(UtilModule instance, Application app) {
    // A null helper from the module fails here with a NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyDatabaseHelper(app));
  }
}
