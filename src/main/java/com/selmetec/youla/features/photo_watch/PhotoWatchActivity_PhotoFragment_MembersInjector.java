/*
 * Sets the single injectable field of the nested PhotoFragment, its image loader, by calling the
 * stored provider each time injectMembers runs on a fragment.
 */
package com.selmetec.youla.features.photo_watch;

import com.selmetec.youla.base.image_loader.api.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Built only through create, since the constructor is private; one injector can be reused for many
 * fragments.
 */
@DaggerGenerated
@QualifierMetadata
public final class PhotoWatchActivity_PhotoFragment_MembersInjector implements MembersInjector<PhotoWatchActivity.PhotoFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private PhotoWatchActivity_PhotoFragment_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PhotoWatchActivity.PhotoFragment> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new PhotoWatchActivity_PhotoFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(PhotoWatchActivity.PhotoFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Public and static so other injection code can set the field directly, without going through a
   * provider.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.PhotoFragment.imageLoader")
  public static void injectImageLoader(PhotoWatchActivity.PhotoFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
