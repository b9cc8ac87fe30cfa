/*
 * Supplies WalletRequisitesRequestMapper instances for Dagger; the mapper needs no dependencies,
 * so one shared factory serves and each get() builds a fresh mapper.
 */
package com.selmetec.youla.wallet.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  private static final class InstanceHolder {
    /**
     * Created lazily and once, when create() first touches the holder class.
     */
    private static final WalletRequisitesRequestMapper_Factory INSTANCE = new WalletRequisitesRequestMapper_Factory();
  }
}
