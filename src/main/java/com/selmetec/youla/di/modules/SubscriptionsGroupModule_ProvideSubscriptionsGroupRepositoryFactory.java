/*
 * Builds the SubscriptionRepository for the subscriptions group from five collaborators: a request
 * manager, executors, a content resolver, a subscription service and an entity mapper. These are
 * passed to the static SubscriptionsGroupModule.provideSubscriptionsGroupRepository. The factory
 * keeps only the providers and no repository instance, so every get() call asks the module again.
 * The static create and provide methods let callers build the factory, or the repository, without
 * going through get(), and both routes end in the same null check.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.repository.subscription.SubscriptionEntityMapper;
import com.selmetec.youla.repository.subscription.SubscriptionRepository;
import com.selmetec.youla.repository.subscription.SubscriptionService;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionsGroupModule_ProvideSubscriptionsGroupRepositoryFactory implements Factory<SubscriptionRepository> {
  /**
   * The five providers are stored in the order the module method takes its arguments, and get()
   * unpacks them in that same order.
   */
  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<SubscriptionEntityMapper> subscriptionEntityMapperProvider;

  public SubscriptionsGroupModule_ProvideSubscriptionsGroupRepositoryFactory(
      Provider<YRequestManager> requestManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<SubscriptionEntityMapper> subscriptionEntityMapperProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.executorsProvider = executorsProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.subscriptionEntityMapperProvider = subscriptionEntityMapperProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Providers are resolved left to right, so an exception from an earlier one stops the later
    // ones from being asked.
    return provideSubscriptionsGroupRepository(requestManagerProvider.get(), executorsProvider.get(), contentResolverProvider.get(), subscriptionServiceProvider.get(), subscriptionEntityMapperProvider.get());
  }

  public static SubscriptionsGroupModule_ProvideSubscriptionsGroupRepositoryFactory create(
      Provider<YRequestManager> requestManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<SubscriptionEntityMapper> subscriptionEntityMapperProvider) {
    return new SubscriptionsGroupModule_ProvideSubscriptionsGroupRepositoryFactory(requestManagerProvider, executorsProvider, contentResolverProvider, subscriptionServiceProvider, subscriptionEntityMapperProvider);
  }

  public static SubscriptionRepository provideSubscriptionsGroupRepository(
      YRequestManager requestManager, YExecutors executors, ContentResolver contentResolver,
      SubscriptionService subscriptionService,
      SubscriptionEntityMapper subscriptionEntityMapper) {
    // A null repository from the module is turned into a NullPointerException with this message
    // rather than being returned.
    return Preconditions.checkNotNull(SubscriptionsGroupModule.provideSubscriptionsGroupRepository(requestManager, executors, contentResolver, subscriptionService, subscriptionEntityMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
