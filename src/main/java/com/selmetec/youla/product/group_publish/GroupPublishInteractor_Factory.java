/*
 * Builds GroupPublishInteractor objects for Dagger from a single GroupPublishRepository provider,
 * which GroupPublishRepository_Factory below can supply. get() resolves the provider and hands the
 * repository to newInstance, so each call yields a fresh interactor.
 */
package com.selmetec.youla.product.group_publish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupPublishInteractor_Factory implements Factory<GroupPublishInteractor> {
  /**
   * Stored without a check, so a null provider only fails, with NullPointerException, when get()
   * runs.
   */
  private final Provider<GroupPublishRepository> repositoryProvider;

  public GroupPublishInteractor_Factory(Provider<GroupPublishRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GroupPublishInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static GroupPublishInteractor_Factory create(
      Provider<GroupPublishRepository> repositoryProvider) {
    return new GroupPublishInteractor_Factory(repositoryProvider);
  }

  /**
   * Builds directly from a ready repository and skips the provider.
   */
  public static GroupPublishInteractor newInstance(GroupPublishRepository repository) {
    return new GroupPublishInteractor(repository);
  }
}
