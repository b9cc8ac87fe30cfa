/*
 * Dagger factory for WalletBalanceRequestMapper, which needs no dependencies: get() delegates to
 * newInstance(), so each call builds a fresh mapper, and one shared factory object is handed out
 * by create().
 */
package com.selmetec.youla.wallet.balance.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletBalanceRequestMapper_Factory implements Factory<WalletBalanceRequestMapper> {
  @Override
  public WalletBalanceRequestMapper get() {
    return newInstance();
  }

  public static WalletBalanceRequestMapper_Factory create() {
    // The holder class is only initialised when this line first runs, so the single factory is
    // created lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static WalletBalanceRequestMapper newInstance() {
    return new WalletBalanceRequestMapper();
  }

  private static final class InstanceHolder {
    static final WalletBalanceRequestMapper_Factory INSTANCE = new WalletBalanceRequestMapper_Factory();
  }
}
