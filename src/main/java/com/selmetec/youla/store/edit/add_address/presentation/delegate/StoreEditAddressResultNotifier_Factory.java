/*
 * Produces StoreEditAddressResultNotifier objects that need no dependencies. create() always
 * returns the one shared factory held in InstanceHolder, while each get() constructs a fresh
 * notifier.
 */
package com.selmetec.youla.store.edit.add_address.presentation.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * get() does not cache, so the StoreScope recorded here is not applied by this class itself.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.scope.payments.StoreScope")
public final class StoreEditAddressResultNotifier_Factory implements Factory<StoreEditAddressResultNotifier> {
  @Override
  public StoreEditAddressResultNotifier get() {
    return newInstance();
  }

  public static StoreEditAddressResultNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreEditAddressResultNotifier newInstance() {
    return new StoreEditAddressResultNotifier();
  }

  private static final class InstanceHolder {
    static final StoreEditAddressResultNotifier_Factory INSTANCE = new StoreEditAddressResultNotifier_Factory();
  }
}
