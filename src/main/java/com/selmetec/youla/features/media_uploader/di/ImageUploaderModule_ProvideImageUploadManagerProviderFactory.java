/*
 * Dagger factory that produces a MediaUploadManagerProvider by handing the current Application and
 * SchedulersFactory to ImageUploaderModule. get() resolves both dependencies and calls the module
 * method on every invocation, and the empty scope metadata means the factory itself caches
 * nothing.
 */
package com.selmetec.youla.features.media_uploader.di;

import android.app.Application;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageUploaderModule_ProvideImageUploadManagerProviderFactory implements Factory<MediaUploadManagerProvider> {
  private final ImageUploaderModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ImageUploaderModule_ProvideImageUploadManagerProviderFactory(ImageUploaderModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public MediaUploadManagerProvider get() {  
    // checkNotNullFromProvides throws if the module method returns null, so a null result fails
    // here rather than later in the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideImageUploadManagerProvider(applicationProvider.get(), schedulersFactoryProvider.get()));
  }

  public static ImageUploaderModule_ProvideImageUploadManagerProviderFactory create(ImageUploaderModule module, Provider<Application> applicationProvider, Provider<SchedulersFactory> schedulersFactoryProvider) {  
    return new ImageUploaderModule_ProvideImageUploadManagerProviderFactory(module, applicationProvider, schedulersFactoryProvider);
  }

  /**
   * Static variant that takes ready-made arguments, so callers can skip the factory and its
   * providers. It applies the same null check.
   */
  public static MediaUploadManagerProvider provideImageUploadManagerProvider(ImageUploaderModule instance, Application application, SchedulersFactory schedulersFactory) {  
    return Preconditions.checkNotNullFromProvides(instance.provideImageUploadManagerProvider( application,  schedulersFactory));
  }
}
