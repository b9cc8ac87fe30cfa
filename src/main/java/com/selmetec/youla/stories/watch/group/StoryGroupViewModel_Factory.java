/*
 * Builds StoryGroupViewModel for Dagger from eight providers: schedulers, the stories repository,
 * resources, auth status, stories analytics, subscribing, subscribe analytics and story uploading.
 * The factory constructor only stores the providers. get() resolves each provider and passes the
 * values to newInstance, which calls the StoryGroupViewModel constructor. create is a static route
 * to the same factory constructor.
 */
package com.selmetec.youla.stories.watch.group;

import com.selmetec.youla.subscriptions.api.SubscribeAnalytics;
import com.selmetec.youla.interactor.SubscribeInteractor;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.stories.IStoriesRepository;
import com.selmetec.youla.stories.StoriesAnalyticsImpl;
import com.selmetec.youla.stories.StoriesUploader;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryGroupViewModel_Factory implements Factory<StoryGroupViewModel> {
  /**
   * The eight provider fields are read only by get(). Holding providers rather than values means
   * no dependency is resolved until a view model is requested.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<IStoriesRepository> storiesRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  /**
   * The analytics dependency is typed as the concrete StoriesAnalyticsImpl, unlike
   * StoriesViewModel_Factory, which takes the StoriesAnalytics interface, so whoever calls create
   * must supply a provider of StoriesAnalyticsImpl itself.
   */
  private final Provider<StoriesAnalyticsImpl> storiesAnalyticsImplProvider;

  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  private final Provider<SubscribeAnalytics> subscribeAnalyticsProvider;

  private final Provider<StoriesUploader> storiesUploaderProvider;

  public StoryGroupViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<StoriesAnalyticsImpl> storiesAnalyticsImplProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<SubscribeAnalytics> subscribeAnalyticsProvider,
      Provider<StoriesUploader> storiesUploaderProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.authStatusProvider = authStatusProvider;
    this.storiesAnalyticsImplProvider = storiesAnalyticsImplProvider;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
    this.subscribeAnalyticsProvider = subscribeAnalyticsProvider;
    this.storiesUploaderProvider = storiesUploaderProvider;
  }

  @Override
  public StoryGroupViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // schedulers first and uploader last. A provider that throws stops the later ones from being
    // called, and no view model is built.
    return newInstance(schedulersFactoryProvider.get(), storiesRepositoryProvider.get(), resourceProvider.get(), authStatusProvider.get(), storiesAnalyticsImplProvider.get(), subscribeInteractorProvider.get(), subscribeAnalyticsProvider.get(), storiesUploaderProvider.get());
  }

  public static StoryGroupViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<StoriesAnalyticsImpl> storiesAnalyticsImplProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<SubscribeAnalytics> subscribeAnalyticsProvider,
      Provider<StoriesUploader> storiesUploaderProvider) {
    return new StoryGroupViewModel_Factory(schedulersFactoryProvider, storiesRepositoryProvider, resourceProvider, authStatusProvider, storiesAnalyticsImplProvider, subscribeInteractorProvider, subscribeAnalyticsProvider, storiesUploaderProvider);
  }

  /**
   * All eight parameter types differ, so passing values in the wrong order fails to compile rather
   * than silently swapping dependencies. A caller can use this directly to build the view model
   * from ready values without any providers.
   */
  public static StoryGroupViewModel newInstance(SchedulersFactory schedulersFactory,
      IStoriesRepository storiesRepository, ResourceProvider resourceProvider,
      AuthStatusProvider authStatusProvider, StoriesAnalyticsImpl storiesAnalyticsImpl,
      SubscribeInteractor subscribeInteractor, SubscribeAnalytics subscribeAnalytics,
      StoriesUploader storiesUploader) {
    return new StoryGroupViewModel(schedulersFactory, storiesRepository, resourceProvider, authStatusProvider, storiesAnalyticsImpl, subscribeInteractor, subscribeAnalytics, storiesUploader);
  }
}
