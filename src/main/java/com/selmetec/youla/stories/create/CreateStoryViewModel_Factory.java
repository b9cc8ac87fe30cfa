/*
 * Dagger Factory that assembles a CreateStoryViewModel from nine dependencies. The constructor
 * only stores nine providers. Each get() then pulls one value from every provider and hands them
 * to newInstance, which calls the view model's constructor. Nothing is cached, so every get()
 * builds a new view model and may trigger creation work inside any unscoped provider. The create
 * and newInstance statics mirror the same wiring for callers holding providers or finished
 * objects.
 */
package com.selmetec.youla.stories.create;

import com.selmetec.youla.media.video.VideoDataExtractor;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.stories.StoriesAnalyticsImpl;
import com.selmetec.youla.stories.StoriesFlagsRepository;
import com.selmetec.youla.stories.StoriesRepository;
import com.selmetec.youla.stories.StoriesUploader;
import com.selmetec.youla.stories.content.StoryContentLoadingParamsProvider;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateStoryViewModel_Factory implements Factory<CreateStoryViewModel> {
  /**
   * Each field is final and set once in the constructor. The field order matches the parameter
   * order of get(), create and newInstance.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StoriesRepository> storiesRepositoryProvider;

  private final Provider<StoriesUploader> storiesUploaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<StoriesFlagsRepository> storiesFlagsRepositoryProvider;

  /**
   * Typed to the concrete StoriesAnalyticsImpl class, so a different analytics implementation
   * cannot be supplied without changing this type.
   */
  private final Provider<StoriesAnalyticsImpl> storiesAnalyticsProvider;

  /**
   * Despite its name, this field is a Provider of StoryContentLoadingParamsProvider. Calling get()
   * on it yields the params provider itself.
   */
  private final Provider<StoryContentLoadingParamsProvider> loadingParamsProvider;

  private final Provider<VideoDataExtractor> videoDataExtractorProvider;

  public CreateStoryViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<StoriesUploader> storiesUploaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<StoriesFlagsRepository> storiesFlagsRepositoryProvider,
      Provider<StoriesAnalyticsImpl> storiesAnalyticsProvider,
      Provider<StoryContentLoadingParamsProvider> loadingParamsProvider,
      Provider<VideoDataExtractor> videoDataExtractorProvider) {
    this.resourceProvider = resourceProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.storiesUploaderProvider = storiesUploaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.storiesFlagsRepositoryProvider = storiesFlagsRepositoryProvider;
    this.storiesAnalyticsProvider = storiesAnalyticsProvider;
    this.loadingParamsProvider = loadingParamsProvider;
    this.videoDataExtractorProvider = videoDataExtractorProvider;
  }

  @Override
  public CreateStoryViewModel get() {
    // Providers are invoked left to right in the listed order. If one throws, those after it are
    // never queried and no view model is returned.
    return newInstance(resourceProvider.get(), storiesRepositoryProvider.get(), storiesUploaderProvider.get(), schedulersFactoryProvider.get(), accountManagerProvider.get(), storiesFlagsRepositoryProvider.get(), storiesAnalyticsProvider.get(), loadingParamsProvider.get(), videoDataExtractorProvider.get());
  }

  public static CreateStoryViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<StoriesUploader> storiesUploaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<StoriesFlagsRepository> storiesFlagsRepositoryProvider,
      Provider<StoriesAnalyticsImpl> storiesAnalyticsProvider,
      Provider<StoryContentLoadingParamsProvider> loadingParamsProvider,
      Provider<VideoDataExtractor> videoDataExtractorProvider) {
    // Only wraps the providers; none is invoked until get() is called.
    return new CreateStoryViewModel_Factory(resourceProvider, storiesRepositoryProvider, storiesUploaderProvider, schedulersFactoryProvider, accountManagerProvider, storiesFlagsRepositoryProvider, storiesAnalyticsProvider, loadingParamsProvider, videoDataExtractorProvider);
  }

  /**
   * All nine parameter types are distinct, so swapping two arguments here or in get() is a compile
   * error rather than a silent miswiring.
   */
  public static CreateStoryViewModel newInstance(ResourceProvider resourceProvider,
      StoriesRepository storiesRepository, StoriesUploader storiesUploader,
      SchedulersFactory schedulersFactory, YAccountManager accountManager,
      StoriesFlagsRepository storiesFlagsRepository, StoriesAnalyticsImpl storiesAnalytics,
      StoryContentLoadingParamsProvider loadingParamsProvider,
      VideoDataExtractor videoDataExtractor) {
    return new CreateStoryViewModel(resourceProvider, storiesRepository, storiesUploader, schedulersFactory, accountManager, storiesFlagsRepository, storiesAnalytics, loadingParamsProvider, videoDataExtractor);
  }
}
