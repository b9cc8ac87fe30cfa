/*
 * Supplies StoriesUploader to the injector from seven providers: the stories repository, a media
 * upload manager provider, a schedulers factory, a user service, an account manager, a resource
 * provider and a video preparer. The constructor and create() only store the providers. Each get()
 * resolves all seven and forwards them by position to newInstance, which calls the StoriesUploader
 * constructor. No instance is kept, so every get() returns a new uploader.
 */
package com.selmetec.youla.stories;

import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.providers.MediaUploadManagerProvider;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesUploader_Factory implements Factory<StoriesUploader> {
  private final Provider<StoriesRepository> storiesRepositoryProvider;

  /**
   * Wraps a MediaUploadManagerProvider; the newInstance parameter with the same name is the
   * already resolved object, not this wrapper.
   */
  private final Provider<MediaUploadManagerProvider> mediaUploadManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * VideoPreparer is in this package, so it needs no import, unlike the other six dependency
   * types.
   */
  private final Provider<VideoPreparer> videoPreparerProvider;

  public StoriesUploader_Factory(
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<MediaUploadManagerProvider> mediaUploadManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VideoPreparer> videoPreparerProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.mediaUploadManagerProvider = mediaUploadManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.resourceProvider = resourceProvider;
    this.videoPreparerProvider = videoPreparerProvider;
  }

  @Override
  public StoriesUploader get() {
    // Providers are asked left to right; if any throws, the later ones are not resolved and no
    // uploader is created.
    return newInstance(storiesRepositoryProvider.get(), mediaUploadManagerProvider.get(), schedulersFactoryProvider.get(), userServiceProvider.get(), accountManagerProvider.get(), resourceProvider.get(), videoPreparerProvider.get());
  }

  public static StoriesUploader_Factory create(
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<MediaUploadManagerProvider> mediaUploadManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VideoPreparer> videoPreparerProvider) {
    return new StoriesUploader_Factory(storiesRepositoryProvider, mediaUploadManagerProvider, schedulersFactoryProvider, userServiceProvider, accountManagerProvider, resourceProvider, videoPreparerProvider);
  }

  /**
   * Takes the seven resolved dependencies in constructor order, so callers can build a
   * StoriesUploader without going through providers.
   */
  public static StoriesUploader newInstance(
      StoriesRepository storiesRepository,
      MediaUploadManagerProvider mediaUploadManagerProvider,
      SchedulersFactory schedulersFactory,
      UserService userService,
      YAccountManager accountManager,
      ResourceProvider resourceProvider,
      VideoPreparer videoPreparer) {
    return new StoriesUploader(storiesRepository, mediaUploadManagerProvider, schedulersFactory, userService, accountManager, resourceProvider, videoPreparer);
  }
}
