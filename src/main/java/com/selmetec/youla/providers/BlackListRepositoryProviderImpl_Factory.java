/*
 * Builds BlackListRepositoryProviderImpl objects around a BlackListRepository. The factory holds
 * only the repository's provider; get asks it for a repository and passes the result through
 * newInstance, which calls the constructor directly, so every get returns a new object.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.user_list.data.BlackListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlackListRepositoryProviderImpl_Factory implements Factory<BlackListRepositoryProviderImpl> {
  private final Provider<BlackListRepository> blackListRepositoryProvider;

  private BlackListRepositoryProviderImpl_Factory(
      Provider<BlackListRepository> blackListRepositoryProvider) {
    this.blackListRepositoryProvider = blackListRepositoryProvider;
  }

  @Override
  public BlackListRepositoryProviderImpl get() {
    // The repository is looked up at call time, so the factory can be created before the
    // repository itself is ready.
    return newInstance(blackListRepositoryProvider.get());
  }

  public static BlackListRepositoryProviderImpl_Factory create(
      Provider<BlackListRepository> blackListRepositoryProvider) {
    return new BlackListRepositoryProviderImpl_Factory(blackListRepositoryProvider);
  }

  public static BlackListRepositoryProviderImpl newInstance(
      BlackListRepository blackListRepository) {
    return new BlackListRepositoryProviderImpl(blackListRepository);
  }
}
