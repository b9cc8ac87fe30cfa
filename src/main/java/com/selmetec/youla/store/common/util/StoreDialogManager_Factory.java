/*
 * Supplies StoreDialogManager objects, which need no dependencies. create returns one shared
 * factory, and each get() constructs a new dialog manager through newInstance.
 */
package com.selmetec.youla.store.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreDialogManager_Factory implements Factory<StoreDialogManager> {
  @Override
  public StoreDialogManager get() {
    return newInstance();
  }

  public static StoreDialogManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreDialogManager newInstance() {
    return new StoreDialogManager();
  }

  /**
   * Lazily built on the first create() call; later calls reuse it.
   */
  private static final class InstanceHolder {
    private static final StoreDialogManager_Factory INSTANCE = new StoreDialogManager_Factory();
  }
}
