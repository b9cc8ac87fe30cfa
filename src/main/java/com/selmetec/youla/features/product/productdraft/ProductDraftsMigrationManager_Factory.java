/*
 * Hands out ProductDraftsMigrationManager objects, which need no arguments; create() always
 * returns one shared factory, but get() builds a new manager each time.
 */
package com.selmetec.youla.features.product.productdraft;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDraftsMigrationManager_Factory implements Factory<ProductDraftsMigrationManager> {
  @Override
  public ProductDraftsMigrationManager get() {
    return newInstance();
  }

  public static ProductDraftsMigrationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductDraftsMigrationManager newInstance() {
    return new ProductDraftsMigrationManager();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, and JVM
   * class initialization runs that creation only once.
   */
  private static final class InstanceHolder {
    static final ProductDraftsMigrationManager_Factory INSTANCE = new ProductDraftsMigrationManager_Factory();
  }
}
