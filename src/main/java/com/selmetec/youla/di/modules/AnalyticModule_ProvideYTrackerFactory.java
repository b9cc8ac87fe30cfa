/*
 * Supplies YTracker by collecting six dependencies from providers and passing them to
 * AnalyticModule.provideYTracker: the request manager, ContentResolver, YExecutors, AnalyticsApi,
 * SchedulersFactory and PixelEngine. The factory holds only providers, so every get() resolves all
 * six again and calls the module once. Whether those instances are shared depends on how each
 * provider is bound. The static provideYTracker does the same work for callers that already hold
 * the resolved values.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.api.AnalyticsApi;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_ProvideYTrackerFactory implements Factory<YTracker> {
  private final AnalyticModule module;

  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<AnalyticsApi> analyticsApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Any Provider<PixelEngine> fits here, including AnalyticModule_ProvidePixelEngineFactory,
   * because Dagger's Factory extends Provider.
   */
  private final Provider<PixelEngine> pixelEngineProvider;

  public AnalyticModule_ProvideYTrackerFactory(
      AnalyticModule module,
      Provider<YRequestManager> requestManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<AnalyticsApi> analyticsApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    this.module = module;
    this.requestManagerProvider = requestManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.pixelEngineProvider = pixelEngineProvider;
  }

  @Override
  public YTracker get() {
    // Java evaluates these arguments left to right, so the providers are called in declaration
    // order. If one throws, the later ones are never resolved and the module is not called.
    return provideYTracker(module, requestManagerProvider.get(), contentResolverProvider.get(), yExecutorsProvider.get(), analyticsApiProvider.get(), schedulersFactoryProvider.get(), pixelEngineProvider.get());
  }

  public static AnalyticModule_ProvideYTrackerFactory create(
      AnalyticModule module,
      Provider<YRequestManager> requestManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<AnalyticsApi> analyticsApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    return new AnalyticModule_ProvideYTrackerFactory(module, requestManagerProvider, contentResolverProvider, yExecutorsProvider, analyticsApiProvider, schedulersFactoryProvider, pixelEngineProvider);
  }

  public static YTracker provideYTracker(AnalyticModule instance,
      YRequestManager requestManager, ContentResolver contentResolver, YExecutors yExecutors,
      AnalyticsApi analyticsApi, SchedulersFactory schedulersFactory, PixelEngine pixelEngine) {
    // A null YTracker from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideYTracker(requestManager, contentResolver, yExecutors, analyticsApi, schedulersFactory, pixelEngine), "Cannot return null from a non-@Nullable @Provides method");
  }
}
