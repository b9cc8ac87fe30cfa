/*
 * Sets the database field of a YContentProvider when Dagger runs members injection on it. create
 * wraps an AppDatabase provider in an injector. Each injectMembers call pulls one AppDatabase from
 * that provider and passes it to the static injectDatabase, which other code can also call
 * directly.
 */
package com.selmetec.youla.database;

import com.selmetec.youla.db.AppDatabase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class YContentProvider_MembersInjector implements MembersInjector<YContentProvider> {
  private final Provider<AppDatabase> databaseProvider;

  public YContentProvider_MembersInjector(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(YContentProvider instance) {
    injectDatabase(instance, databaseProvider.get());
  }

  public static MembersInjector<YContentProvider> create(
      Provider<AppDatabase> databaseProvider) {
    return new YContentProvider_MembersInjector(databaseProvider);
  }

  @InjectedFieldSignature("com.selmetec.youla.database.YContentProvider.database")
  public static void injectDatabase(YContentProvider instance, AppDatabase database) {
    // Assigns the field directly with no null check, so the field must not be private to be
    // reachable from this package.
    instance.database = database;
  }
}
