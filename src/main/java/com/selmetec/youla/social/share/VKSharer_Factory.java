package com.selmetec.youla.social.share;

import android.content.Context;

import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.features.social.VKApi;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier recorded here must match the binding behind one of these providers. Wiring an
 * unqualified provider of the same type instead would resolve a different object.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class VKSharer_Factory implements Factory<VKSharer> {
  private final Provider<VKApi> vkApiProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharingAnalytics> analyticsProvider;

  public VKSharer_Factory(Provider<VKApi> vkApiProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Context> contextProvider,
      Provider<SharingAnalytics> analyticsProvider) {
    this.vkApiProvider = vkApiProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VKSharer get() {
    // There are five lookups per call, in constructor order: VK API, image loader, schedulers,
    // context, analytics. No result is cached, so each call yields a new VKSharer.
    return newInstance(vkApiProvider.get(), imageLoaderProvider.get(), schedulersFactoryProvider.get(), contextProvider.get(), analyticsProvider.get());
  }

  public static VKSharer_Factory create(Provider<VKApi> vkApiProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<Context> contextProvider,
      Provider<SharingAnalytics> analyticsProvider) {
    return new VKSharer_Factory(vkApiProvider, imageLoaderProvider, schedulersFactoryProvider, contextProvider, analyticsProvider);
  }

  public static VKSharer newInstance(VKApi vkApi, ImageLoaderProvider imageLoaderProvider,
      SchedulersFactory schedulersFactory, Context context, SharingAnalytics analytics) {
    return new VKSharer(vkApi, imageLoaderProvider, schedulersFactory, context, analytics);
  }
}
