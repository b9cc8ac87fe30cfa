/*
 * Injects the AppDatabase into an already-created YContentProvider by writing its database field.
 * The provider instance is not built through a constructor here, so its dependency has to be set
 * afterwards. injectMembers takes the database from the provider on each call and delegates to the
 * static injectDatabase, which component code can also call directly.
 */
package com.selmetec.youla.base.database.impl;

import com.selmetec.youla.base.database.api.AppDatabase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class YContentProvider_MembersInjector implements MembersInjector<YContentProvider> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private YContentProvider_MembersInjector(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<YContentProvider> create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new YContentProvider_MembersInjector(appDatabaseProvider);
  }

  @Override
  public void injectMembers(YContentProvider instance) {
    injectDatabase(instance, appDatabaseProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.base.database.impl.YContentProvider.database")
  public static void injectDatabase(YContentProvider instance, AppDatabase database) {
    // A plain field write works only because the database field is not private and the injector
    // sits in the same package as YContentProvider.
    instance.database = database;
  }
}
