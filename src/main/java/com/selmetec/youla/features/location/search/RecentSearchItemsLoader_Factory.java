/*
 * Builds RecentSearchItemsLoader objects for Dagger injection: each get() call asks the Context
 * and DatabaseHelper providers for their current values and constructs a new loader from them, so
 * no instance is cached here. The constructor is private, so create() is the way to make a
 * factory, and newInstance() builds a loader directly when both dependencies are already at hand.
 */
package com.selmetec.youla.features.location.search;

import android.content.Context;

import com.selmetec.youla.fielddata.database.DatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecentSearchItemsLoader_Factory implements Factory<RecentSearchItemsLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private RecentSearchItemsLoader_Factory(Provider<Context> contextProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.contextProvider = contextProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public RecentSearchItemsLoader get() {
    return newInstance(contextProvider.get(), databaseHelperProvider.get());
  }

  public static RecentSearchItemsLoader_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new RecentSearchItemsLoader_Factory(contextProvider, databaseHelperProvider);
  }

  public static RecentSearchItemsLoader newInstance(Context context,
      DatabaseHelper databaseHelper) {
    return new RecentSearchItemsLoader(context, databaseHelper);
  }
}
