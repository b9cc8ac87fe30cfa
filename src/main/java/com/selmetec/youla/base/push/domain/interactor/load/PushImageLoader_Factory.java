/*
 * Creates PushImageLoader objects for Dagger from an image loader, an Android Context and a
 * schedulers factory, each held behind a provider. create stores the three providers, and get
 * resolves them in that order on every call. newInstance then passes the values straight to the
 * constructor.
 */
package com.selmetec.youla.base.push.domain.interactor.load;

import android.content.Context;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The QualifierMetadata entry records that the ApplicationContext qualifier is used on an injected
 * dependency. The empty ScopeMetadata means get returns a new loader each time.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushImageLoader_Factory implements Factory<PushImageLoader> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private PushImageLoader_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider, Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public PushImageLoader get() {
    // All three providers are resolved before the constructor runs, so a failure in any of them
    // leaves no loader built.
    return newInstance(imageLoaderProvider.get(), contextProvider.get(), schedulersFactoryProvider.get());
  }

  public static PushImageLoader_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider, Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new PushImageLoader_Factory(imageLoaderProvider, contextProvider, schedulersFactoryProvider);
  }

  public static PushImageLoader newInstance(ImageLoader imageLoader, Context context,
      SchedulersFactory schedulersFactory) {
    return new PushImageLoader(imageLoader, context, schedulersFactory);
  }
}
