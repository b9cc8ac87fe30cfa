/*
 * Dagger factory for WalletTransactionRangeDateTitleMapper, which needs no dependencies, so one
 * stateless factory is shared through a holder class, and get() forwards to newInstance(), so each
 * request yields a new title mapper.
 */
package com.selmetec.youla.wallet.balance.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletTransactionRangeDateTitleMapper_Factory implements Factory<WalletTransactionRangeDateTitleMapper> {
  @Override
  public WalletTransactionRangeDateTitleMapper get() {
    return newInstance();
  }

  public static WalletTransactionRangeDateTitleMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletTransactionRangeDateTitleMapper newInstance() {
    return new WalletTransactionRangeDateTitleMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created when the JVM first initialises this nested class, which happens on the first
     * create() call, and never replaced afterwards.
     */
    static final WalletTransactionRangeDateTitleMapper_Factory INSTANCE = new WalletTransactionRangeDateTitleMapper_Factory();
  }
}
