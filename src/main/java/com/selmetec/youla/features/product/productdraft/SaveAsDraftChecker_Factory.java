/*
 * Supplies SaveAsDraftChecker objects, which take no arguments; create() returns one shared
 * factory, while each get() or newInstance() builds a new checker.
 */
package com.selmetec.youla.features.product.productdraft;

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
    return InstanceHolder.INSTANCE;
  }

  public static SaveAsDraftChecker newInstance() {
    return new SaveAsDraftChecker();
  }

  /**
   * Created on first access to this holder, which happens only through create().
   */
  private static final class InstanceHolder {
    static final SaveAsDraftChecker_Factory INSTANCE = new SaveAsDraftChecker_Factory();
  }
}
