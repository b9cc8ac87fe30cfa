/*
 * Makes WalletRouter objects, which take no dependencies, through one shared stateless factory.
 */
package com.selmetec.youla.wallet.common.domain.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The WalletScope value is metadata only: get() below still builds a new WalletRouter each time.
 */
@ScopeMetadata("com.selmetec.youla.di.scope.payments.WalletScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRouter_Factory implements Factory<WalletRouter> {
  @Override
  public WalletRouter get() {
    return newInstance();
  }

  public static WalletRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletRouter newInstance() {
    return new WalletRouter();
  }

  // The holder class initializes on the first create(), so INSTANCE is made once and then reused.
  private static final class InstanceHolder {
    static final WalletRouter_Factory INSTANCE = new WalletRouter_Factory();
  }
}
