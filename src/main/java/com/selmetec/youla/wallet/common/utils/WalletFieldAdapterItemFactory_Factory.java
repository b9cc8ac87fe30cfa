/*
 * Yields new WalletFieldAdapterItemFactory objects, which need no constructor arguments, from a
 * single shared factory instance.
 */
package com.selmetec.youla.wallet.common.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletFieldAdapterItemFactory_Factory implements Factory<WalletFieldAdapterItemFactory> {
  @Override
  public WalletFieldAdapterItemFactory get() {
    return newInstance();
  }

  public static WalletFieldAdapterItemFactory_Factory create() {
    // create() takes no providers, so it always returns the same INSTANCE, which is built on first
    // use when the nested holder class initializes.
    return InstanceHolder.INSTANCE;
  }

  public static WalletFieldAdapterItemFactory newInstance() {
    return new WalletFieldAdapterItemFactory();
  }

  private static final class InstanceHolder {
    static final WalletFieldAdapterItemFactory_Factory INSTANCE = new WalletFieldAdapterItemFactory_Factory();
  }
}
