/*
 * Supplies ImagePickerProviderFactory for Dagger: get() resolves the ContentResolver, the Picasso
 * instance and the DirectoryManager and passes them to provideImageLoaderProviderFactory on the
 * stored module. The constructor and create() only keep references, so the ContentResolver is not
 * obtained until get(). No result is retained between calls.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import android.content.ContentResolver;

import com.selmetec.youla.providers.ImagePickerProviderFactory;
import com.selmetec.youla.presentation.provider.DirectoryManager;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImagePickerModule_ProvideImageLoaderProviderFactoryFactory implements Factory<ImagePickerProviderFactory> {
  /**
   * Module whose instance method builds the result; a null module only fails once get() runs.
   */
  private final ImagePickerModule module;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DirectoryManager> directoryManagerProvider;

  public ImagePickerModule_ProvideImageLoaderProviderFactoryFactory(ImagePickerModule module, Provider<ContentResolver> contentResolverProvider, Provider<Picasso> picassoProvider, Provider<DirectoryManager> directoryManagerProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
    this.picassoProvider = picassoProvider;
    this.directoryManagerProvider = directoryManagerProvider;
  }

  @Override
  public ImagePickerProviderFactory get() {
    return provideImageLoaderProviderFactory(module, contentResolverProvider.get(), picassoProvider.get(), directoryManagerProvider.get());
  }

  public static ImagePickerModule_ProvideImageLoaderProviderFactoryFactory create(ImagePickerModule module, Provider<ContentResolver> contentResolverProvider, Provider<Picasso> picassoProvider, Provider<DirectoryManager> directoryManagerProvider) {
    return new ImagePickerModule_ProvideImageLoaderProviderFactoryFactory(module, contentResolverProvider, picassoProvider, directoryManagerProvider);
  }

  public static ImagePickerProviderFactory provideImageLoaderProviderFactory(ImagePickerModule instance,
      ContentResolver contentResolver, Picasso picasso, DirectoryManager directoryManager) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideImageLoaderProviderFactory(contentResolver, picasso, directoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
