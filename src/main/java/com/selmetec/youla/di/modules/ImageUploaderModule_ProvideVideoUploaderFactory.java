/*
 * Supplies VideoUploader for Dagger with no other bindings: get() simply asks the stored
 * ImageUploaderModule for one.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.stories.videostories.ok.VideoUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageUploaderModule_ProvideVideoUploaderFactory implements Factory<VideoUploader> {
  private final ImageUploaderModule module;

  public ImageUploaderModule_ProvideVideoUploaderFactory(ImageUploaderModule module) {
    this.module = module;
  }

  @Override
  public VideoUploader get() {
    return provideVideoUploader(module);
  }

  public static ImageUploaderModule_ProvideVideoUploaderFactory create(ImageUploaderModule module) {
    return new ImageUploaderModule_ProvideVideoUploaderFactory(module);
  }

  public static VideoUploader provideVideoUploader(ImageUploaderModule instance) {
    // Each call goes back to the module, and a null result is turned into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideVideoUploader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
