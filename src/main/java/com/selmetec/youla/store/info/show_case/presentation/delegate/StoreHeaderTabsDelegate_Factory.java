/*
 * Builds StoreHeaderTabsDelegate objects, which take no dependencies. One stateless factory is
 * shared by every create() call, and each get() still constructs a new delegate.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreHeaderTabsDelegate_Factory implements Factory<StoreHeaderTabsDelegate> {
  @Override
  public StoreHeaderTabsDelegate get() {
    return newInstance();
  }

  public static StoreHeaderTabsDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreHeaderTabsDelegate newInstance() {
    return new StoreHeaderTabsDelegate();
  }

  /**
   * The shared factory comes into existence on first access to create(); JVM class initialization
   * ensures a single instance.
   */
  private static final class InstanceHolder {
    static final StoreHeaderTabsDelegate_Factory INSTANCE = new StoreHeaderTabsDelegate_Factory();
  }
}
