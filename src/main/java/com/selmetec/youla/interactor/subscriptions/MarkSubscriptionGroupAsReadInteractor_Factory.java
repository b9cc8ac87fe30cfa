/*
 * Builds a MarkSubscriptionGroupAsReadInteractor for Dagger from a subscription repository and a
 * decrement-counter interactor. get() calls both providers, repository first, and passes the
 * results to newInstance(). The counter dependency is declared by its interface type, so the
 * factory does not fix which implementation the interactor gets. That depends on the provider
 * supplied to create() or to the constructor.
 */
package com.selmetec.youla.interactor.subscriptions;

import com.selmetec.youla.repository.subscription.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarkSubscriptionGroupAsReadInteractor_Factory implements Factory<MarkSubscriptionGroupAsReadInteractor> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Typed by the interface, not by DecrementSubscriptionGroupsCounterInteractorImpl, so any
   * provider of that interface can be supplied here.
   */
  private final Provider<DecrementSubscriptionGroupsCounterInteractor> decrementSubscriptionGroupsCounterInteractorProvider;

  public MarkSubscriptionGroupAsReadInteractor_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DecrementSubscriptionGroupsCounterInteractor> decrementSubscriptionGroupsCounterInteractorProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.decrementSubscriptionGroupsCounterInteractorProvider = decrementSubscriptionGroupsCounterInteractorProvider;
  }

  /**
   * If the repository provider throws, the counter provider is never called and nothing is built.
   */
  @Override
  public MarkSubscriptionGroupAsReadInteractor get() {
    return newInstance(subscriptionRepositoryProvider.get(), decrementSubscriptionGroupsCounterInteractorProvider.get());
  }

  public static MarkSubscriptionGroupAsReadInteractor_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DecrementSubscriptionGroupsCounterInteractor> decrementSubscriptionGroupsCounterInteractorProvider) {
    return new MarkSubscriptionGroupAsReadInteractor_Factory(subscriptionRepositoryProvider, decrementSubscriptionGroupsCounterInteractorProvider);
  }

  /**
   * The argument order matches the constructor: repository first, then counter interactor.
   */
  public static MarkSubscriptionGroupAsReadInteractor newInstance(
      SubscriptionRepository subscriptionRepository,
      DecrementSubscriptionGroupsCounterInteractor decrementSubscriptionGroupsCounterInteractor) {
    return new MarkSubscriptionGroupAsReadInteractor(subscriptionRepository, decrementSubscriptionGroupsCounterInteractor);
  }
}
