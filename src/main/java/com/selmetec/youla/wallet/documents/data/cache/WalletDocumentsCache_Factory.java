/*
 * Supplies WalletDocumentsCache objects, which take no constructor arguments, through one shared
 * factory.
 */
package com.selmetec.youla.wallet.documents.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * WalletScope is recorded only as metadata. get() still returns a new cache on every call, so
 * sharing one cache within the scope depends on how the factory is used.
 */
@ScopeMetadata("com.selmetec.youla.di.scope.payments.WalletScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletDocumentsCache_Factory implements Factory<WalletDocumentsCache> {
  @Override
  public WalletDocumentsCache get() {
    return newInstance();
  }

  public static WalletDocumentsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletDocumentsCache newInstance() {
    return new WalletDocumentsCache();
  }

  private static final class InstanceHolder {
    static final WalletDocumentsCache_Factory INSTANCE = new WalletDocumentsCache_Factory();
  }
}
