/*
 * Builds WalletActiveRepository instances for Dagger by resolving a WalletApi from the held
 * provider at each get() and passing it to the constructor.
 */
package com.selmetec.youla.wallet.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletActiveRepository_Factory implements Factory<WalletActiveRepository> {
  // Resolved afresh on every get(), so whether repositories share one WalletApi depends on how
  // this provider is scoped.
  private final Provider<WalletApi> walletApiProvider;

  public WalletActiveRepository_Factory(Provider<WalletApi> walletApiProvider) {
    this.walletApiProvider = walletApiProvider;
  }

  @Override
  public WalletActiveRepository get() {
    return newInstance(walletApiProvider.get());
  }

  public static WalletActiveRepository_Factory create(Provider<WalletApi> walletApiProvider) {
    return new WalletActiveRepository_Factory(walletApiProvider);
  }

  public static WalletActiveRepository newInstance(WalletApi walletApi) {
    return new WalletActiveRepository(walletApi);
  }
}
