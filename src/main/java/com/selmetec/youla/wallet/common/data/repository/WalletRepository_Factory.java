/*
 * Builds WalletRepository instances for Dagger from a WalletApi provider and a SharedPreferences
 * provider that is tagged with the DefaultSharedPreferences qualifier. Each get() resolves both
 * providers and constructs a new repository.
 */
package com.selmetec.youla.wallet.common.data.repository;

import android.content.SharedPreferences;

import com.selmetec.youla.wallet.common.data.api.WalletApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@ScopeMetadata
public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<WalletApi> walletApiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private WalletRepository_Factory(Provider<WalletApi> walletApiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.walletApiProvider = walletApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WalletRepository get() {
    // Both providers are resolved on every call, so no WalletRepository or preferences reference
    // is cached in this factory.
    return newInstance(walletApiProvider.get(), preferencesProvider.get());
  }

  public static WalletRepository_Factory create(Provider<WalletApi> walletApiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new WalletRepository_Factory(walletApiProvider, preferencesProvider);
  }

  /**
   * The parameter order (api, then preferences) must match the WalletRepository constructor.
   */
  public static WalletRepository newInstance(WalletApi walletApi,
      SharedPreferences preferences) {
    return new WalletRepository(walletApi, preferences);
  }
}
