/*
 * Dagger factory for SubscriptionsRepository that holds providers for its two dependencies, a
 * SubscriptionService and YExecutors, and resolves them only when an instance is requested. Dagger
 * calls create once to build the factory, then get each time a repository is needed; newInstance
 * builds one directly from ready dependencies.
 */
package com.selmetec.youla.repository.subscriptions;

import com.selmetec.youla.services.SubscriptionService;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsRepository_Factory implements Factory<SubscriptionsRepository> {
  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<YExecutors> executorsProvider;

  public SubscriptionsRepository_Factory(Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<YExecutors> executorsProvider) {
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // Both providers are asked again on every call, and newInstance always constructs, so each get
    // returns a fresh repository unless the binding is scoped elsewhere.
    return newInstance(subscriptionServiceProvider.get(), executorsProvider.get());
  }

  public static SubscriptionsRepository_Factory create(
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<YExecutors> executorsProvider) {
    return new SubscriptionsRepository_Factory(subscriptionServiceProvider, executorsProvider);
  }

  /**
   * Builds a repository without providers, from dependencies the caller already holds.
   */
  public static SubscriptionsRepository newInstance(SubscriptionService subscriptionService,
      YExecutors executors) {
    return new SubscriptionsRepository(subscriptionService, executors);
  }
}
