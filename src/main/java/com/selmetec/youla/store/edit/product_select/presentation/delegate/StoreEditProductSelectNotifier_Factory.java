/*
 * Supplies StoreEditProductSelectNotifier objects, which take no dependencies. Every caller of
 * create shares one factory, while each get() builds a new notifier.
 */
package com.selmetec.youla.store.edit.product_select.presentation.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.StoreScope")
@QualifierMetadata
@DaggerGenerated
public final class StoreEditProductSelectNotifier_Factory implements Factory<StoreEditProductSelectNotifier> {
  @Override
  public StoreEditProductSelectNotifier get() {
    return newInstance();
  }

  /**
   * Returns the holder's single instance. The JVM initializes the nested class only on its first
   * access here, which happens once and is thread-safe.
   */
  public static StoreEditProductSelectNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreEditProductSelectNotifier newInstance() {
    return new StoreEditProductSelectNotifier();
  }

  private static final class InstanceHolder {
    static final StoreEditProductSelectNotifier_Factory INSTANCE = new StoreEditProductSelectNotifier_Factory();
  }
}
