/*
 * Creates GroupPublishInteractor objects, each wrapping a GroupPublishRepository taken from a
 * provider. create only keeps the provider. get resolves the repository on each call and returns a
 * new interactor, and newInstance builds one from a repository already in hand.
 */
package com.selmetec.youla.features.own_profile.product_list.group_publish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupPublishInteractor_Factory implements Factory<GroupPublishInteractor> {
  private final Provider<GroupPublishRepository> repositoryProvider;

  private GroupPublishInteractor_Factory(Provider<GroupPublishRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GroupPublishInteractor get() {
    // The repository is fetched here and not in the constructor, so the graph can wire this
    // factory before any repository is built.
    return newInstance(repositoryProvider.get());
  }

  public static GroupPublishInteractor_Factory create(
      Provider<GroupPublishRepository> repositoryProvider) {
    return new GroupPublishInteractor_Factory(repositoryProvider);
  }

  public static GroupPublishInteractor newInstance(GroupPublishRepository repository) {
    return new GroupPublishInteractor(repository);
  }
}
