/*
 * Builds BlackListRepositoryImpl objects for Dagger from a BlackListApi and a BlackListDao,
 * resolving both providers whenever get() runs.
 */
package com.selmetec.youla.userlist.blacklist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlackListRepositoryImpl_Factory implements Factory<BlackListRepositoryImpl> {
  private final Provider<BlackListApi> apiProvider;

  private final Provider<BlackListDao> daoProvider;

  public BlackListRepositoryImpl_Factory(Provider<BlackListApi> apiProvider,
      Provider<BlackListDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public BlackListRepositoryImpl get() {
    // The API provider is resolved before the DAO provider, and each call returns a new
    // repository. The factory keeps no reference to either dependency after construction.
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static BlackListRepositoryImpl_Factory create(Provider<BlackListApi> apiProvider,
      Provider<BlackListDao> daoProvider) {
    return new BlackListRepositoryImpl_Factory(apiProvider, daoProvider);
  }

  public static BlackListRepositoryImpl newInstance(BlackListApi api, BlackListDao dao) {
    return new BlackListRepositoryImpl(api, dao);
  }
}
