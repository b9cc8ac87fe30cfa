/*
 * Builds BonusRepository objects from a BonusApi and a YAccountManager, both taken from providers
 * on every get() call. create wraps the constructor, and newInstance builds directly from resolved
 * values.
 */
package com.selmetec.youla.bonuses.repository;

import com.selmetec.youla.bonuses.api.BonusApi;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusRepository_Factory implements Factory<BonusRepository> {
  private final Provider<BonusApi> apiProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  public BonusRepository_Factory(Provider<BonusApi> apiProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.apiProvider = apiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public BonusRepository get() {
    // No result is cached here: every call asks both providers again and constructs a new
    // repository.
    return newInstance(apiProvider.get(), accountManagerProvider.get());
  }

  public static BonusRepository_Factory create(Provider<BonusApi> apiProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new BonusRepository_Factory(apiProvider, accountManagerProvider);
  }

  public static BonusRepository newInstance(BonusApi api, YAccountManager accountManager) {
    return new BonusRepository(api, accountManager);
  }
}
