/*
 * Hands out StoreChangesBlockNotifier objects, which need no dependencies, through one shared
 * factory instance. get() and newInstance() each build a new notifier on every call.
 */
package com.selmetec.youla.store.edit.add_address.presentation.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.scope.payments.StoreScope")
public final class StoreChangesBlockNotifier_Factory implements Factory<StoreChangesBlockNotifier> {
  @Override
  public StoreChangesBlockNotifier get() {
    return newInstance();
  }

  public static StoreChangesBlockNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreChangesBlockNotifier newInstance() {
    return new StoreChangesBlockNotifier();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it. JVM class
   * initialization makes that creation happen only once across threads.
   */
  private static final class InstanceHolder {
    static final StoreChangesBlockNotifier_Factory INSTANCE = new StoreChangesBlockNotifier_Factory();
  }
}
