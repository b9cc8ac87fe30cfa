/*
 * Supplies VideoPreparer for Dagger, built by ImageUploaderModule from a VideoHostingRepository
 * that is resolved from its provider on every get(). This factory stores only the module and the
 * provider and keeps no prepared instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.stories.VideoPreparer;
import com.selmetec.youla.stories.videostories.VideoHostingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUploaderModule_ProvideVideoPreparerFactory implements Factory<VideoPreparer> {
  private final ImageUploaderModule module;

  private final Provider<VideoHostingRepository> videoHostingRepositoryProvider;

  public ImageUploaderModule_ProvideVideoPreparerFactory(ImageUploaderModule module,
      Provider<VideoHostingRepository> videoHostingRepositoryProvider) {
    this.module = module;
    this.videoHostingRepositoryProvider = videoHostingRepositoryProvider;
  }

  @Override
  public VideoPreparer get() {
    return provideVideoPreparer(module, videoHostingRepositoryProvider.get());
  }

  public static ImageUploaderModule_ProvideVideoPreparerFactory create(ImageUploaderModule module,
      Provider<VideoHostingRepository> videoHostingRepositoryProvider) {
    return new ImageUploaderModule_ProvideVideoPreparerFactory(module, videoHostingRepositoryProvider);
  }

  public static VideoPreparer provideVideoPreparer(ImageUploaderModule instance,
      VideoHostingRepository videoHostingRepository) {
    // A null VideoPreparer from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideVideoPreparer(videoHostingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
