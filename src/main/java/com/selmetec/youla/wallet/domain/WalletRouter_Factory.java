/*
 * Supplies WalletRouter instances for Dagger through one shared factory object; the router has no
 * dependencies, and each get() constructs a new one.
 */
package com.selmetec.youla.wallet.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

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

  private static final class InstanceHolder {
    /**
     * Created once, lazily, when create() first touches the holder class.
     */
    private static final WalletRouter_Factory INSTANCE = new WalletRouter_Factory();
  }
}
