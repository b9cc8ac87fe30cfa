/*
 * Builds ProductDraftsStorage from the Android Application, a Gson instance and a
 * ProductDraftsMigrationManager. get() pulls each dependency from its provider and passes all
 * three to newInstance, which calls the storage constructor. create() is the public way to make
 * the factory because its constructor is private.
 */
package com.selmetec.youla.features.product.productdraft;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDraftsStorage_Factory implements Factory<ProductDraftsStorage> {
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ProductDraftsMigrationManager> migrationManagerProvider;

  private ProductDraftsStorage_Factory(Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<ProductDraftsMigrationManager> migrationManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.migrationManagerProvider = migrationManagerProvider;
  }

  @Override
  public ProductDraftsStorage get() {
    // A new storage object is built on each call and none is kept here, so any sharing of one
    // storage has to come from how this factory is bound in the component.
    return newInstance(applicationProvider.get(), gsonProvider.get(), migrationManagerProvider.get());
  }

  public static ProductDraftsStorage_Factory create(Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<ProductDraftsMigrationManager> migrationManagerProvider) {
    return new ProductDraftsStorage_Factory(applicationProvider, gsonProvider, migrationManagerProvider);
  }

  public static ProductDraftsStorage newInstance(Application application, Gson gson,
      ProductDraftsMigrationManager migrationManager) {
    return new ProductDraftsStorage(application, gson, migrationManager);
  }
}
