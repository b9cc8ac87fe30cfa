/*
 * Assembles a BlackListRepository from a BlackListApi and a BlackListDao, both fetched from
 * providers on each get() call. create wraps the constructor, and newInstance builds the
 * repository directly from values that are already resolved.
 */
package com.selmetec.youla.blacklist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListRepository_Factory implements Factory<BlackListRepository> {
  private final Provider<BlackListApi> apiProvider;

  private final Provider<BlackListDao> daoProvider;

  public BlackListRepository_Factory(Provider<BlackListApi> apiProvider,
      Provider<BlackListDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public BlackListRepository get() {
    // The api is resolved before the dao, because Java evaluates arguments left to right.
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static BlackListRepository_Factory create(Provider<BlackListApi> apiProvider,
      Provider<BlackListDao> daoProvider) {
    return new BlackListRepository_Factory(apiProvider, daoProvider);
  }

  public static BlackListRepository newInstance(BlackListApi api, BlackListDao dao) {
    return new BlackListRepository(api, dao);
  }
}
