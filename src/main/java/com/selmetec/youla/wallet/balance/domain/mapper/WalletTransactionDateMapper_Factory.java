/*
 * Dagger factory for WalletTransactionDateMapper, which takes no dependencies: create() returns
 * one shared factory, and get() delegates to newInstance(), so each call builds a new date mapper.
 */
package com.selmetec.youla.wallet.balance.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletTransactionDateMapper_Factory implements Factory<WalletTransactionDateMapper> {
  @Override
  public WalletTransactionDateMapper get() {
    return newInstance();
  }

  public static WalletTransactionDateMapper_Factory create() {
    // Returns the single instance held by the lazy holder instead of allocating a new factory on
    // every call.
    return InstanceHolder.INSTANCE;
  }

  public static WalletTransactionDateMapper newInstance() {
    return new WalletTransactionDateMapper();
  }

  private static final class InstanceHolder {
    static final WalletTransactionDateMapper_Factory INSTANCE = new WalletTransactionDateMapper_Factory();
  }
}
