/*
 * Dagger factory that builds a FieldModel from providers of its request manager and database
 * helper. Each get call asks both providers again and returns a new FieldModel, with no caching at
 * this level. The static create and newInstance give a factory or a direct instance.
 */
package com.selmetec.youla.models;

import com.selmetec.youla.database.DatabaseHelper;
import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldModel_Factory implements Factory<FieldModel> {
  private final Provider<YRequestManager> requestManagerProvider;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public FieldModel_Factory(
      Provider<YRequestManager> requestManagerProvider, Provider<DatabaseHelper> databaseHelperProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public FieldModel get() {
    return newInstance(requestManagerProvider.get(), databaseHelperProvider.get());
  }

  public static FieldModel_Factory create(
      Provider<YRequestManager> requestManagerProvider, Provider<DatabaseHelper> databaseHelperProvider) {
    return new FieldModel_Factory(requestManagerProvider, databaseHelperProvider);
  }

  public static FieldModel newInstance(YRequestManager requestManager, DatabaseHelper databaseHelper) {
    return new FieldModel(requestManager, databaseHelper);
  }
}
