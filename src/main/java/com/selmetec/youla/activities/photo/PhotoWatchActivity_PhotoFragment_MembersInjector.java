/*
 * Sets the single injected field of the PhotoWatchActivity.PhotoFragment nested class.
 * injectMembers resolves the ImageLoaderProvider once per call and writes it straight into the
 * fragment's imageLoaderProvider field, which therefore must be visible from this package.
 */
package com.selmetec.youla.activities.photo;

import com.selmetec.youla.providers.ImageLoaderProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PhotoWatchActivity_PhotoFragment_MembersInjector implements MembersInjector<PhotoWatchActivity.PhotoFragment> {
  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  public PhotoWatchActivity_PhotoFragment_MembersInjector(
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PhotoWatchActivity.PhotoFragment> create(
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    return new PhotoWatchActivity_PhotoFragment_MembersInjector(imageLoaderProvider);
  }

  /**
   * There is no Lazy wrapper here, so the ImageLoaderProvider is created during injection, before
   * the fragment can use it.
   */
  @Override
  public void injectMembers(PhotoWatchActivity.PhotoFragment instance) {
    injectImageLoaderProvider(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.activities.photo.PhotoWatchActivity.PhotoFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(PhotoWatchActivity.PhotoFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
