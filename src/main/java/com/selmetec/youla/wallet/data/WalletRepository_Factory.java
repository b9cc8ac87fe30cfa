/*
 * Supplies WalletRepository instances for Dagger, resolving a WalletApi and a SharedPreferences
 * from their providers on each get() and passing both to the constructor in that order.
 */
package com.selmetec.youla.wallet.data;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<WalletApi> walletApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public WalletRepository_Factory(Provider<WalletApi> walletApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.walletApiProvider = walletApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public WalletRepository get() {
    // Java evaluates arguments left to right, so the WalletApi provider runs before the
    // preferences provider; each call builds a new repository.
    return newInstance(walletApiProvider.get(), sharedPreferencesProvider.get());
  }

  public static WalletRepository_Factory create(Provider<WalletApi> walletApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WalletRepository_Factory(walletApiProvider, sharedPreferencesProvider);
  }

  // Lets callers build a repository directly from instances they already hold, with no providers
  // involved.
  public static WalletRepository newInstance(WalletApi walletApi,
      SharedPreferences sharedPreferences) {
    return new WalletRepository(walletApi, sharedPreferences);
  }
}
