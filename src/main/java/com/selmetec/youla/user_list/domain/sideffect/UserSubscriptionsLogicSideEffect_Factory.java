/*
 * Builds UserSubscriptionsLogicSideEffect objects for Dagger from five dependencies: schedulers,
 * the subscriptions repository, subscribe analytics, current-user info and a subscribe interactor.
 * create stores one provider for each. Each get reads all five providers once, in field order, and
 * passes the values to newInstance, which calls the constructor with the same order. Adding a
 * dependency means changing the field list, the private constructor, create, get and newInstance
 * together so that their orders stay the same.
 */
package com.selmetec.youla.user_list.domain.sideffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics;
import com.selmetec.youla.subscriptions.api.SubscribeInteractor;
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
public final class UserSubscriptionsLogicSideEffect_Factory implements Factory<UserSubscriptionsLogicSideEffect> {
  // Each field holds one provider, set once by the private constructor and only read afterward.
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<UserSubscriptionsRepository> repositoryProvider;

  private final Provider<SubscribeAnalytics> analyticsProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SubscribeInteractor> interactorProvider;

  private UserSubscriptionsLogicSideEffect_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserSubscriptionsRepository> repositoryProvider,
      Provider<SubscribeAnalytics> analyticsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SubscribeInteractor> interactorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UserSubscriptionsLogicSideEffect get() {
    // Providers are read from left to right, one call each, so any provider that builds a new
    // value on every read runs once per side effect built here.
    return newInstance(schedulersFactoryProvider.get(), repositoryProvider.get(), analyticsProvider.get(), currentUserInfoProvider.get(), interactorProvider.get());
  }

  public static UserSubscriptionsLogicSideEffect_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserSubscriptionsRepository> repositoryProvider,
      Provider<SubscribeAnalytics> analyticsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SubscribeInteractor> interactorProvider) {
    return new UserSubscriptionsLogicSideEffect_Factory(schedulersFactoryProvider, repositoryProvider, analyticsProvider, currentUserInfoProvider, interactorProvider);
  }

  // newInstance takes the five values in constructor order. The types are all different, so
  // passing them in the wrong order fails at compile time. Callers that already hold the values
  // can use this method directly and skip the providers.
  public static UserSubscriptionsLogicSideEffect newInstance(SchedulersFactory schedulersFactory,
      UserSubscriptionsRepository repository, SubscribeAnalytics analytics,
      CurrentUserInfoProvider currentUserInfoProvider, SubscribeInteractor interactor) {
    return new UserSubscriptionsLogicSideEffect(schedulersFactory, repository, analytics, currentUserInfoProvider, interactor);
  }
}
