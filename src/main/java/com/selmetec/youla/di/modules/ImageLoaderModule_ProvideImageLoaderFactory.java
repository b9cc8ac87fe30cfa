/*
 * Builds the image loader on demand: the component hands this class one provider per dependency,
 * get() resolves each of them and passes the values to the module's provideImageLoader method, and
 * a null result is turned into an exception. The class keeps no instance, so each get() call
 * builds a new loader, and any sharing of one loader comes from whatever wraps the factory.
 */
package com.selmetec.youla.di.modules;

import android.content.Context;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.provider.CurrentActivityProvider;
import com.selmetec.youla.utils.timber.ErrorReportHolder;
import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records that one dependency carries the ApplicationContext qualifier and that the
 * binding is singleton-scoped.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ImageLoaderModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageLoaderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CurrentActivityProvider> currentActivityProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  private ImageLoaderModule_ProvideImageLoaderFactory(ImageLoaderModule module,
      Provider<Context> contextProvider, Provider<CurrentActivityProvider> currentActivityProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<Picasso> picassoProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currentActivityProvider = currentActivityProvider;
    this.abConfigProvider = abConfigProvider;
    this.picassoProvider = picassoProvider;
    this.resourceProvider = resourceProvider;
    this.errorReportHolderProvider = errorReportHolderProvider;
  }

  @Override
  public ImageLoader get() {
    // Providers are resolved in argument order on every call, so a provider that builds new
    // objects yields fresh ones each time.
    return provideImageLoader(module, contextProvider.get(), currentActivityProvider.get(),
        abConfigProvider.get(), picassoProvider.get(), resourceProvider.get(),
        errorReportHolderProvider.get());
  }

  /**
   * Static entry point for the component; it only stores the providers and resolves none of them
   * yet.
   */
  public static ImageLoaderModule_ProvideImageLoaderFactory create(ImageLoaderModule module,
      Provider<Context> contextProvider, Provider<CurrentActivityProvider> currentActivityProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<Picasso> picassoProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    return new ImageLoaderModule_ProvideImageLoaderFactory(module, contextProvider,
        currentActivityProvider, abConfigProvider, picassoProvider, resourceProvider,
        errorReportHolderProvider);
  }

  public static ImageLoader provideImageLoader(ImageLoaderModule instance, Context context,
      CurrentActivityProvider currentActivityProvider, AbConfigProvider abConfigProvider,
      Picasso picasso, ResourceProvider resourceProvider, ErrorReportHolder errorReportHolder) {
    // Throws a NullPointerException when the module method returns null, so dependents never
    // receive a null loader.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(context,
        currentActivityProvider, abConfigProvider, picasso, resourceProvider, errorReportHolder));
  }
}
