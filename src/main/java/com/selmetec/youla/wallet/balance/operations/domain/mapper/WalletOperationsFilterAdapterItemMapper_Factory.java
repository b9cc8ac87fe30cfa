/*
 * Supplies WalletOperationsFilterAdapterItemMapper instances to Dagger. create hands out one
 * shared factory, and get builds a new mapper through the no-argument constructor on every call,
 * so nothing is cached between calls.
 */
package com.selmetec.youla.wallet.balance.operations.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletOperationsFilterAdapterItemMapper_Factory implements Factory<WalletOperationsFilterAdapterItemMapper> {
  @Override
  public WalletOperationsFilterAdapterItemMapper get() {
    return newInstance();
  }

  public static WalletOperationsFilterAdapterItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletOperationsFilterAdapterItemMapper newInstance() {
    return new WalletOperationsFilterAdapterItemMapper();
  }

  // Holder idiom: the JVM initializes INSTANCE the first time this class is accessed, so create
  // needs no locking.
  private static final class InstanceHolder {
    static final WalletOperationsFilterAdapterItemMapper_Factory INSTANCE = new WalletOperationsFilterAdapterItemMapper_Factory();
  }
}
