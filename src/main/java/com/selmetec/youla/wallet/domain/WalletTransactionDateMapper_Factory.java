/*
 * Supplies WalletTransactionDateMapper instances, which take no dependencies. create therefore
 * always returns one shared factory, while get still builds a new mapper on each call.
 */
package com.selmetec.youla.wallet.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WalletTransactionDateMapper_Factory implements Factory<WalletTransactionDateMapper> {
  @Override
  public WalletTransactionDateMapper get() {
    return newInstance();
  }

  public static WalletTransactionDateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletTransactionDateMapper newInstance() {
    return new WalletTransactionDateMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class once, on the first create call, and every later caller
     * receives the same factory object.
     */
    private static final WalletTransactionDateMapper_Factory INSTANCE = new WalletTransactionDateMapper_Factory();
  }
}
