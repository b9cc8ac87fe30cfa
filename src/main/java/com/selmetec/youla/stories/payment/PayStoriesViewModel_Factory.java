/*
 * Builds PayStoriesViewModel instances for Dagger from five stored providers. The constructor and
 * create only store the providers. On every call, get asks each provider for one value and passes
 * the five results to newInstance, which calls the view model constructor directly. Whether those
 * dependencies are fresh or shared across calls depends on the providers passed in.
 */
package com.selmetec.youla.stories.payment;

import com.selmetec.youla.stories.StoriesAnalyticsImpl;
import com.selmetec.youla.stories.StoriesFlagsRepository;
import com.selmetec.youla.stories.StoriesRepository;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayStoriesViewModel_Factory implements Factory<PayStoriesViewModel> {
  /**
   * Providers are kept instead of values, so each get call resolves its dependencies at that
   * moment rather than when the factory is built.
   */
  private final Provider<StoriesRepository> storiesRepositoryProvider;

  private final Provider<StoriesFlagsRepository> storiesFlagsRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StoriesAnalyticsImpl> storiesAnalyticsProvider;

  public PayStoriesViewModel_Factory(Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<StoriesFlagsRepository> storiesFlagsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StoriesAnalyticsImpl> storiesAnalyticsProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.storiesFlagsRepositoryProvider = storiesFlagsRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.storiesAnalyticsProvider = storiesAnalyticsProvider;
  }

  @Override
  public PayStoriesViewModel get() {
    // Providers are queried in constructor-parameter order. If one throws, creation stops before
    // any later provider is asked.
    return newInstance(storiesRepositoryProvider.get(), storiesFlagsRepositoryProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get(), storiesAnalyticsProvider.get());
  }

  /**
   * Does the same as calling the constructor with these providers, through a static entry point.
   */
  public static PayStoriesViewModel_Factory create(
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<StoriesFlagsRepository> storiesFlagsRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StoriesAnalyticsImpl> storiesAnalyticsProvider) {
    return new PayStoriesViewModel_Factory(storiesRepositoryProvider, storiesFlagsRepositoryProvider, schedulersFactoryProvider, resourceProvider, storiesAnalyticsProvider);
  }

  /**
   * Lets code that already holds the five dependencies build a view model without any providers.
   * The arguments are passed through unchanged.
   */
  public static PayStoriesViewModel newInstance(StoriesRepository storiesRepository,
      StoriesFlagsRepository storiesFlagsRepository, SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider, StoriesAnalyticsImpl storiesAnalytics) {
    return new PayStoriesViewModel(storiesRepository, storiesFlagsRepository, schedulersFactory, resourceProvider, storiesAnalytics);
  }
}
