/*
 * Supplies VkSharerStoriesDelegate objects by taking a schedulers factory, an image loader and a
 * VKApi from their providers on each get and passing them to the constructor, so each call yields
 * a new delegate.
 */
package com.selmetec.youla.features.social.share;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.social.VKApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata is empty because none of the three dependencies carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkSharerStoriesDelegate_Factory implements Factory<VkSharerStoriesDelegate> {
  private final Provider<SchedulersFactory> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<VKApi> vkApiProvider;

  private VkSharerStoriesDelegate_Factory(Provider<SchedulersFactory> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<VKApi> vkApiProvider) {
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.vkApiProvider = vkApiProvider;
  }

  @Override
  public VkSharerStoriesDelegate get() {
    return newInstance(schedulersProvider.get(), imageLoaderProvider.get(), vkApiProvider.get());
  }

  public static VkSharerStoriesDelegate_Factory create(
      Provider<SchedulersFactory> schedulersProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<VKApi> vkApiProvider) {
    return new VkSharerStoriesDelegate_Factory(schedulersProvider, imageLoaderProvider, vkApiProvider);
  }

  /**
   * Builds a delegate from ready values; the argument order is schedulers, image loader, VKApi, as
   * the constructor expects.
   */
  public static VkSharerStoriesDelegate newInstance(SchedulersFactory schedulers,
      ImageLoader imageLoader, VKApi vkApi) {
    return new VkSharerStoriesDelegate(schedulers, imageLoader, vkApi);
  }
}
