/*
 * Supplies ProductDraftsStorage objects to Dagger, built from the Android Application, a Gson
 * instance and a ProductDraftsMigrationManager. The constructor stores the three providers without
 * resolving them. On each get() call they are resolved in that order and passed through
 * newInstance to the storage constructor. create wraps providers in a new factory, and newInstance
 * builds the storage directly from resolved values.
 */
package com.selmetec.youla.productdraft;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDraftsStorage_Factory implements Factory<ProductDraftsStorage> {
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * ProductDraftsMigrationManager_Factory.create() can serve as this provider, since a Dagger
   * Factory is also a Provider.
   */
  private final Provider<ProductDraftsMigrationManager> productDraftsMigrationManagerProvider;

  public ProductDraftsStorage_Factory(Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<ProductDraftsMigrationManager> productDraftsMigrationManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.productDraftsMigrationManagerProvider = productDraftsMigrationManagerProvider;
  }

  @Override
  public ProductDraftsStorage get() {
    // A new storage object is created on each call. Several instances can exist at once unless the
    // binding is scoped where this factory is used.
    return newInstance(applicationProvider.get(), gsonProvider.get(), productDraftsMigrationManagerProvider.get());
  }

  public static ProductDraftsStorage_Factory create(Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<ProductDraftsMigrationManager> productDraftsMigrationManagerProvider) {
    return new ProductDraftsStorage_Factory(applicationProvider, gsonProvider, productDraftsMigrationManagerProvider);
  }

  public static ProductDraftsStorage newInstance(Application application, Gson gson,
      ProductDraftsMigrationManager productDraftsMigrationManager) {
    // The arguments reach the constructor unchanged and in parameter order.
    return new ProductDraftsStorage(application, gson, productDraftsMigrationManager);
  }
}
