/*
 * Supplies SaveAsDraftChecker objects. The checker takes no dependencies, so create returns one
 * shared, stateless factory, and each get() builds a new checker through newInstance.
 */
package com.selmetec.youla.productdraft;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveAsDraftChecker_Factory implements Factory<SaveAsDraftChecker> {
  @Override
  public SaveAsDraftChecker get() {
    return newInstance();
  }

  public static SaveAsDraftChecker_Factory create() {
    // The same factory is returned on every call. It holds no fields, so sharing it carries no
    // state between callers.
    return InstanceHolder.INSTANCE;
  }

  public static SaveAsDraftChecker newInstance() {
    return new SaveAsDraftChecker();
  }

  /**
   * INSTANCE is created once, when this class is first accessed.
   */
  private static final class InstanceHolder {
    private static final SaveAsDraftChecker_Factory INSTANCE = new SaveAsDraftChecker_Factory();
  }
}
