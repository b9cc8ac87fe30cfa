/*
 * Produces SinglePreviewViewModel instances for Dagger. The four providers passed to the
 * constructor or to create are stored. Every get call reads one value from each of them, in order,
 * and hands the values to newInstance, which constructs the view model directly.
 */
package com.selmetec.youla.stories.singlepreview;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.stories.IStoriesPrefetchInteractor;
import com.selmetec.youla.stories.IStoriesRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinglePreviewViewModel_Factory implements Factory<SinglePreviewViewModel> {
  private final Provider<IStoriesRepository> storiesRepositoryProvider;

  private final Provider<IStoriesPrefetchInteractor> storiesPrefetchInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * This field holds a provider like the others even though its name has no Provider suffix, and
   * get calls its get method.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  public SinglePreviewViewModel_Factory(Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IStoriesPrefetchInteractor> storiesPrefetchInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.storiesPrefetchInteractorProvider = storiesPrefetchInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public SinglePreviewViewModel get() {
    // A new view model is created on every call, and this factory keeps no instance.
    return newInstance(storiesRepositoryProvider.get(), storiesPrefetchInteractorProvider.get(), schedulersFactoryProvider.get(), abConfigProvider.get());
  }

  /**
   * Does the same as calling the constructor with these four providers.
   */
  public static SinglePreviewViewModel_Factory create(
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IStoriesPrefetchInteractor> storiesPrefetchInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new SinglePreviewViewModel_Factory(storiesRepositoryProvider, storiesPrefetchInteractorProvider, schedulersFactoryProvider, abConfigProvider);
  }

  /**
   * Builds the view model from values already at hand, without going through the providers.
   */
  public static SinglePreviewViewModel newInstance(IStoriesRepository storiesRepository,
      IStoriesPrefetchInteractor storiesPrefetchInteractor, SchedulersFactory schedulersFactory,
      AbConfigProvider abConfigProvider) {
    return new SinglePreviewViewModel(storiesRepository, storiesPrefetchInteractor, schedulersFactory, abConfigProvider);
  }
}
