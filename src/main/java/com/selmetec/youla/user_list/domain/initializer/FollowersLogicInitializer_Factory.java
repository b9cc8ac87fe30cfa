/*
 * Builds FollowersLogicInitializer objects for Dagger from a UserSubscriptionsRepository and a
 * SchedulersFactory. create stores the two providers. On each get the factory reads both providers
 * and passes the values to newInstance, which calls the constructor. Callers that already hold the
 * values can use newInstance and skip the providers.
 */
package com.selmetec.youla.user_list.domain.initializer;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.user_list.data.UserSubscriptionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowersLogicInitializer_Factory implements Factory<FollowersLogicInitializer> {
  private final Provider<UserSubscriptionsRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private FollowersLogicInitializer_Factory(
      Provider<UserSubscriptionsRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public FollowersLogicInitializer get() {
    // A new initializer is built on each call. The repository and schedulers it receives are new
    // or shared depending on how their providers are scoped.
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static FollowersLogicInitializer_Factory create(
      Provider<UserSubscriptionsRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new FollowersLogicInitializer_Factory(repositoryProvider, schedulersFactoryProvider);
  }

  // Argument order matches the constructor: repository, then schedulers.
  public static FollowersLogicInitializer newInstance(UserSubscriptionsRepository repository,
      SchedulersFactory schedulersFactory) {
    return new FollowersLogicInitializer(repository, schedulersFactory);
  }
}
