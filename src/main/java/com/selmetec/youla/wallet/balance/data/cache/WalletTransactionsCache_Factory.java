/*
 * Dagger factory that builds WalletTransactionsCache objects without any dependencies, so get()
 * just delegates to newInstance() and each call yields a new cache; the WalletScope named in the
 * scope metadata is left for the component to apply.
 */
package com.selmetec.youla.wallet.balance.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.WalletScope")
@QualifierMetadata
@DaggerGenerated
public final class WalletTransactionsCache_Factory implements Factory<WalletTransactionsCache> {
  @Override
  public WalletTransactionsCache get() {
    return newInstance();
  }

  public static WalletTransactionsCache_Factory create() {
    // Returns the one shared factory rather than allocating, since the factory has no state that
    // could differ between callers.
    return InstanceHolder.INSTANCE;
  }

  public static WalletTransactionsCache newInstance() {
    return new WalletTransactionsCache();
  }

  private static final class InstanceHolder {
    static final WalletTransactionsCache_Factory INSTANCE = new WalletTransactionsCache_Factory();
  }
}
