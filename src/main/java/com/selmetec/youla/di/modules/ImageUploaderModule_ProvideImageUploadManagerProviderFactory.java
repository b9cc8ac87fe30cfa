/*
 * Supplies MediaUploadManagerProvider for Dagger, built by ImageUploaderModule from the
 * Application, a SchedulersFactory and an ImageLoaderProvider. The providers are stored at
 * construction and resolved only inside get(), one lookup each per call, before the module method
 * runs. No instance is kept here, so each get() calls the module again.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.providers.MediaUploadManagerProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUploaderModule_ProvideImageUploadManagerProviderFactory implements Factory<MediaUploadManagerProvider> {
  private final ImageUploaderModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Its get() yields an ImageLoaderProvider instance, which is passed to the module under the
   * parameter name imageLoader.
   */
  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  public ImageUploaderModule_ProvideImageUploadManagerProviderFactory(ImageUploaderModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MediaUploadManagerProvider get() {
    return provideImageUploadManagerProvider(module, applicationProvider.get(), schedulersFactoryProvider.get(), imageLoaderProvider.get());
  }

  public static ImageUploaderModule_ProvideImageUploadManagerProviderFactory create(
      ImageUploaderModule module, Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    return new ImageUploaderModule_ProvideImageUploadManagerProviderFactory(module, applicationProvider, schedulersFactoryProvider, imageLoaderProvider);
  }

  /**
   * Accepts resolved values directly for callers that already hold them; it behaves like get()
   * apart from the provider lookup.
   */
  public static MediaUploadManagerProvider provideImageUploadManagerProvider(
      ImageUploaderModule instance, Application application, SchedulersFactory schedulersFactory,
      ImageLoaderProvider imageLoader) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImageUploadManagerProvider(application, schedulersFactory, imageLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
