/*
 * Supplies ViewedProductDao instances for Dagger. create wraps an AppDatabase provider, and each
 * get call pulls a database from it and hands it to newInstance, which just calls the constructor.
 */
package com.selmetec.youla.viewedproduct.data;

import com.selmetec.youla.base.database.api.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewedProductDao_Factory implements Factory<ViewedProductDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private ViewedProductDao_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ViewedProductDao get() {
    // A fresh DAO is built on every call and this class keeps none, so any sharing depends on what
    // the database provider returns.
    return newInstance(appDatabaseProvider.get());
  }

  public static ViewedProductDao_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new ViewedProductDao_Factory(appDatabaseProvider);
  }

  public static ViewedProductDao newInstance(AppDatabase appDatabase) {
    return new ViewedProductDao(appDatabase);
  }
}
