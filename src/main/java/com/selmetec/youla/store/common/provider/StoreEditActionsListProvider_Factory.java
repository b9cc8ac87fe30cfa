/*
 * Supplies StoreEditActionsListProvider objects without any dependencies. create() returns a
 * single shared factory, and every get() builds a new list provider via newInstance, so no state
 * is shared between returned objects through this factory.
 */
package com.selmetec.youla.store.common.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEditActionsListProvider_Factory implements Factory<StoreEditActionsListProvider> {
  @Override
  public StoreEditActionsListProvider get() {
    return newInstance();
  }

  public static StoreEditActionsListProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreEditActionsListProvider newInstance() {
    return new StoreEditActionsListProvider();
  }

  /**
   * Class initialization happens once, so this is the only factory object create() ever returns.
   */
  private static final class InstanceHolder {
    private static final StoreEditActionsListProvider_Factory INSTANCE = new StoreEditActionsListProvider_Factory();
  }
}
