/*
 * Builds StoriesViewModel for Dagger from five providers: schedulers, the stories repository,
 * resources, stories analytics and auth status. The factory constructor stores the providers.
 * get() resolves them in order, and newInstance calls the StoriesViewModel constructor. create is
 * a static route to the same factory.
 */
package com.selmetec.youla.stories.watch.grouppager;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.stories.IStoriesRepository;
import com.selmetec.youla.stories.StoriesAnalytics;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<IStoriesRepository> storiesRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StoriesAnalytics> storiesAnalyticsProvider;

  /**
   * The AuthStatusProvider held here is passed to StoriesViewModel as its accountManager
   * parameter. The names differ, but the value is whatever this provider returns.
   */
  private final Provider<AuthStatusProvider> accountManagerProvider;

  public StoriesViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StoriesAnalytics> storiesAnalyticsProvider,
      Provider<AuthStatusProvider> accountManagerProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.storiesAnalyticsProvider = storiesAnalyticsProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public StoriesViewModel get() {
    // A new StoriesViewModel is made on every call. The providers are asked left to right, so one
    // that throws keeps the providers after it from being asked.
    return newInstance(schedulersFactoryProvider.get(), storiesRepositoryProvider.get(), resourceProvider.get(), storiesAnalyticsProvider.get(), accountManagerProvider.get());
  }

  public static StoriesViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StoriesAnalytics> storiesAnalyticsProvider,
      Provider<AuthStatusProvider> accountManagerProvider) {
    return new StoriesViewModel_Factory(schedulersFactoryProvider, storiesRepositoryProvider, resourceProvider, storiesAnalyticsProvider, accountManagerProvider);
  }

  /**
   * Lets a caller build the view model from ready values and skip the providers entirely.
   */
  public static StoriesViewModel newInstance(SchedulersFactory schedulersFactory,
      IStoriesRepository storiesRepository, ResourceProvider resourceProvider,
      StoriesAnalytics storiesAnalytics, AuthStatusProvider accountManager) {
    return new StoriesViewModel(schedulersFactory, storiesRepository, resourceProvider, storiesAnalytics, accountManager);
  }
}
