/*
 * Dagger Factory for VideoStoryViewModel. It holds three providers and, on each get(), draws one
 * value from each and passes them to the view model's constructor. The static create and
 * newInstance methods offer the same wiring for callers that hold providers or ready objects
 * respectively.
 */
package com.selmetec.youla.stories.content.viewmodel;

import com.selmetec.youla.stories.IStoriesRepository;
import com.selmetec.youla.stories.videostories.VideoHostingRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoStoryViewModel_Factory implements Factory<VideoStoryViewModel> {
  /**
   * Supplies the stories repository through its interface type IStoriesRepository.
   * CreateStoryViewModel_Factory instead injects the concrete StoriesRepository.
   */
  private final Provider<IStoriesRepository> iStoriesRepositoryProvider;

  private final Provider<VideoHostingRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public VideoStoryViewModel_Factory(
      Provider<IStoriesRepository> iStoriesRepositoryProvider,
      Provider<VideoHostingRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.iStoriesRepositoryProvider = iStoriesRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public VideoStoryViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order on
    // every call. No result is cached, so each call yields a new view model.
    return newInstance(iStoriesRepositoryProvider.get(), repositoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static VideoStoryViewModel_Factory create(
      Provider<IStoriesRepository> iStoriesRepositoryProvider,
      Provider<VideoHostingRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new VideoStoryViewModel_Factory(iStoriesRepositoryProvider, repositoryProvider, schedulersFactoryProvider);
  }

  /**
   * Arguments are passed positionally to the constructor. All three types differ, so a reordering
   * mismatch fails to compile instead of miswiring.
   */
  public static VideoStoryViewModel newInstance(IStoriesRepository iStoriesRepository,
      VideoHostingRepository repository, SchedulersFactory schedulersFactory) {
    return new VideoStoryViewModel(iStoriesRepository, repository, schedulersFactory);
  }
}
