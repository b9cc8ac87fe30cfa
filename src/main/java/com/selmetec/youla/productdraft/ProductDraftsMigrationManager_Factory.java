/*
 * Supplies ProductDraftsMigrationManager objects. The manager's constructor takes no dependencies,
 * so create hands out one shared factory, and each get() returns a new manager through
 * newInstance.
 */
package com.selmetec.youla.productdraft;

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
    // The same factory object is returned on every call, because the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static ProductDraftsMigrationManager newInstance() {
    return new ProductDraftsMigrationManager();
  }

  /**
   * The JVM initializes this nested class, and so builds INSTANCE, only on its first access from
   * create.
   */
  private static final class InstanceHolder {
    private static final ProductDraftsMigrationManager_Factory INSTANCE = new ProductDraftsMigrationManager_Factory();
  }
}
