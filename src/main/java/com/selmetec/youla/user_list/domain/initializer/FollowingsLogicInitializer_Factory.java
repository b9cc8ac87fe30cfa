/*
 * Builds FollowingsLogicInitializer objects for Dagger. It needs the same two dependencies as the
 * followers factory, a UserSubscriptionsRepository and a SchedulersFactory. create stores the
 * providers, get reads each one once per call, and newInstance passes the values to the
 * constructor. newInstance can also be called directly with values already in hand.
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
public final class FollowingsLogicInitializer_Factory implements Factory<FollowingsLogicInitializer> {
  private final Provider<UserSubscriptionsRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private FollowingsLogicInitializer_Factory(Provider<UserSubscriptionsRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public FollowingsLogicInitializer get() {
    // Each call builds a new initializer. Sharing of the repository across instances depends only
    // on how repositoryProvider is scoped.
    return newInstance(repositoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static FollowingsLogicInitializer_Factory create(
      Provider<UserSubscriptionsRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new FollowingsLogicInitializer_Factory(repositoryProvider, schedulersFactoryProvider);
  }

  // The constructor takes the repository first and the schedulers second.
  public static FollowingsLogicInitializer newInstance(UserSubscriptionsRepository repository,
      SchedulersFactory schedulersFactory) {
    return new FollowingsLogicInitializer(repository, schedulersFactory);
  }
}
