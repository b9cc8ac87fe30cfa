/*
 * Supplies WalletTransactionRangeDateTitleMapper instances, which take no dependencies. create
 * returns a single shared factory held in a nested class, and each get call on that factory builds
 * a fresh mapper through newInstance.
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
     * The nested holder delays creating the factory until the first create call. JVM class
     * initialization runs this assignment only once.
     */
    private static final WalletTransactionRangeDateTitleMapper_Factory INSTANCE = new WalletTransactionRangeDateTitleMapper_Factory();
  }
}
