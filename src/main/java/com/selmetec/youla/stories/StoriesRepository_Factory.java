/*
 * Supplies StoriesRepository to the injector from six providers: the StoriesApi, an image loader
 * provider, a schedulers factory, an AbConfigProvider, a story mapper and an auth status provider.
 * The constructor and create() keep the providers unresolved. Each get() resolves all six in
 * declaration order and passes them to newInstance, which calls the StoriesRepository constructor.
 */
package com.selmetec.youla.stories;

import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.stories.models.StoryMapper;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesRepository_Factory implements Factory<StoriesRepository> {
  private final Provider<StoriesApi> storiesApiProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * This field and authStatusProvider share their names with the types they wrap, but both hold
   * Provider wrappers; get() unwraps them before newInstance sees them.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<StoryMapper> storyMapperProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  public StoriesRepository_Factory(
      Provider<StoriesApi> storiesApiProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<StoryMapper> storyMapperProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.storiesApiProvider = storiesApiProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.abConfigProvider = abConfigProvider;
    this.storyMapperProvider = storyMapperProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public StoriesRepository get() {
    // Each call resolves every provider again, so a new StoriesRepository is built per call;
    // whether its dependencies are shared depends on those providers.
    return newInstance(storiesApiProvider.get(), imageLoaderProvider.get(), schedulersFactoryProvider.get(), abConfigProvider.get(), storyMapperProvider.get(), authStatusProvider.get());
  }

  public static StoriesRepository_Factory create(
      Provider<StoriesApi> storiesApiProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<StoryMapper> storyMapperProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new StoriesRepository_Factory(storiesApiProvider, imageLoaderProvider, schedulersFactoryProvider, abConfigProvider, storyMapperProvider, authStatusProvider);
  }

  /**
   * Usable without the injector when all six dependencies are already at hand; it does no checks
   * and only forwards them to the constructor.
   */
  public static StoriesRepository newInstance(
      StoriesApi storiesApi,
      ImageLoaderProvider imageLoader,
      SchedulersFactory schedulersFactory,
      AbConfigProvider abConfigProvider,
      StoryMapper storyMapper,
      AuthStatusProvider authStatusProvider) {
    return new StoriesRepository(storiesApi, imageLoader, schedulersFactory, abConfigProvider, storyMapper, authStatusProvider);
  }
}
