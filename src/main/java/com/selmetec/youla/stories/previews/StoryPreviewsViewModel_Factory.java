/*
 * Supplies StoryPreviewsViewModel instances for Dagger from six stored providers. The constructor
 * and create only store the providers. On every call, get asks each provider for a value and
 * passes the six results to newInstance, which invokes the view model constructor. The repository
 * and prefetch dependencies are typed by their interfaces, so whatever implementation the
 * providers return is used.
 */
package com.selmetec.youla.stories.previews;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.stories.IStoriesPrefetchInteractor;
import com.selmetec.youla.stories.IStoriesRepository;
import com.selmetec.youla.stories.StoriesAnalyticsImpl;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryPreviewsViewModel_Factory implements Factory<StoryPreviewsViewModel> {
  /**
   * Field order matches the view model's constructor parameters, and get relies on that order when
   * it passes arguments to newInstance.
   */
  private final Provider<IStoriesRepository> storiesRepositoryProvider;

  private final Provider<IStoriesPrefetchInteractor> storiesPrefetchInteractorProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StoriesAnalyticsImpl> storiesAnalyticsProvider;

  public StoryPreviewsViewModel_Factory(Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IStoriesPrefetchInteractor> storiesPrefetchInteractorProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StoriesAnalyticsImpl> storiesAnalyticsProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.storiesPrefetchInteractorProvider = storiesPrefetchInteractorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.storiesAnalyticsProvider = storiesAnalyticsProvider;
  }

  @Override
  public StoryPreviewsViewModel get() {
    // Each call builds a new view model, so two get calls yield two distinct instances. They may
    // still share dependencies if the providers return the same objects.
    return newInstance(storiesRepositoryProvider.get(), storiesPrefetchInteractorProvider.get(), accountManagerProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get(), storiesAnalyticsProvider.get());
  }

  /**
   * Does the same as calling the constructor with the same six providers.
   */
  public static StoryPreviewsViewModel_Factory create(
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IStoriesPrefetchInteractor> storiesPrefetchInteractorProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StoriesAnalyticsImpl> storiesAnalyticsProvider) {
    return new StoryPreviewsViewModel_Factory(storiesRepositoryProvider, storiesPrefetchInteractorProvider, accountManagerProvider, schedulersFactoryProvider, resourceProvider, storiesAnalyticsProvider);
  }

  /**
   * Lets code that already holds the six dependencies build a view model without providers. The
   * analytics argument is the concrete StoriesAnalyticsImpl type, not an interface.
   */
  public static StoryPreviewsViewModel newInstance(IStoriesRepository storiesRepository,
      IStoriesPrefetchInteractor storiesPrefetchInteractor, YAccountManager accountManager,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      StoriesAnalyticsImpl storiesAnalytics) {
    return new StoryPreviewsViewModel(storiesRepository, storiesPrefetchInteractor, accountManager, schedulersFactory, resourceProvider, storiesAnalytics);
  }
}
