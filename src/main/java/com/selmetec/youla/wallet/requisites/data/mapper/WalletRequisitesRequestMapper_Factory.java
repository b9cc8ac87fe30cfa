/*
 * A Dagger factory with no dependencies that hands out new WalletRequisitesRequestMapper objects
 * through one shared, stateless factory instance.
 */
package com.selmetec.youla.wallet.requisites.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WalletRequisitesRequestMapper_Factory implements Factory<WalletRequisitesRequestMapper> {
  @Override
  public WalletRequisitesRequestMapper get() {
    return newInstance();
  }

  public static WalletRequisitesRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletRequisitesRequestMapper newInstance() {
    return new WalletRequisitesRequestMapper();
  }

  /**
   * The holder class is initialized only on the first create() call, so the single factory is
   * built lazily, and the JVM's class-initialization locking keeps it from being built twice.
   */
  private static final class InstanceHolder {
    static final WalletRequisitesRequestMapper_Factory INSTANCE = new WalletRequisitesRequestMapper_Factory();
  }
}
