package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.providers.ImagePickerProviderFactory;
import com.selmetec.youla.utils.DirectoryManager;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImagePickerModule_ProvideImageLoaderProviderFactoryFactory implements Factory<ImagePickerProviderFactory> {
  /**
   * Hands already-resolved dependencies to the module. A null result from the module throws
   * NullPointerException.
   */
  public static ImagePickerProviderFactory provideImageLoaderProviderFactory(ImagePickerModule instance,
      ContentResolver contentResolver, Picasso picasso, DirectoryManager directoryManager) {
    return Preconditions.checkNotNull(instance.provideImageLoaderProviderFactory(contentResolver, picasso, directoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
