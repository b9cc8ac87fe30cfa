/*
 * Supplies a YAccountManager by passing the application, shared preferences, account cache and
 * executors, taken from their providers on each get(), to ManagerModule.provideAccountManager.
 * UserCardRepository is the exception: it is handed over as a Lazy, so get() does not build it,
 * and it is only obtained when the holder of that Lazy first calls its get().
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repository.cache.AccountCache;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.utils.YExecutors;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAccountManagerFactory implements Factory<YAccountManager> {
  private final ManagerModule module;

  private final Provider<Application> appProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  /**
   * Never asked directly by get(); it is only wrapped in a Lazy, so its own get() runs when that
   * Lazy is first read.
   */
  private final Provider<UserCardRepository> userCardRepositoryProvider;

  public ManagerModule_ProvideAccountManagerFactory(ManagerModule module,
      Provider<Application> appProvider, Provider<SharedPreferences> spProvider,
      Provider<AccountCache> accountCacheProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<UserCardRepository> userCardRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.spProvider = spProvider;
    this.accountCacheProvider = accountCacheProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.userCardRepositoryProvider = userCardRepositoryProvider;
  }

  @Override
  public YAccountManager get() {
    // DoubleCheck.lazy returns a new Lazy on every call, which asks userCardRepositoryProvider
    // once, on its first get(), and returns that same repository afterwards; two account managers
    // made by two calls of this get() thus hold separate Lazy objects and can each cause one
    // provider call.
    return provideAccountManager(module, appProvider.get(), spProvider.get(), accountCacheProvider.get(), yExecutorsProvider.get(), DoubleCheck.lazy(userCardRepositoryProvider));
  }

  public static ManagerModule_ProvideAccountManagerFactory create(ManagerModule module,
      Provider<Application> appProvider, Provider<SharedPreferences> spProvider,
      Provider<AccountCache> accountCacheProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<UserCardRepository> userCardRepositoryProvider) {
    return new ManagerModule_ProvideAccountManagerFactory(module, appProvider, spProvider, accountCacheProvider, yExecutorsProvider, userCardRepositoryProvider);
  }

  public static YAccountManager provideAccountManager(ManagerModule instance,
      Application app, SharedPreferences sp, AccountCache accountCache, YExecutors yExecutors,
      Lazy<UserCardRepository> userCardRepositoryLazy) {
    // A null from the module is turned into a NullPointerException carrying this message, so
    // callers never see a null account manager.
    return Preconditions.checkNotNull(instance.provideAccountManager(app, sp, accountCache, yExecutors, userCardRepositoryLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
