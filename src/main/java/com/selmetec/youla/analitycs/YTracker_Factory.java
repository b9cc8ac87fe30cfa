/*
 * Assembles YTracker from six dependencies: a request manager, a ContentResolver, executors, the
 * analytics API, a schedulers factory and a pixel engine. Each is held as a provider and resolved
 * only inside get(), which passes them in constructor order through newInstance(). The scope
 * metadata records javax.inject.Singleton, yet get() itself builds a new YTracker on every call,
 * and this class stores nothing it builds.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;

import android.content.ContentResolver;

import com.selmetec.youla.api.AnalyticsApi;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class YTracker_Factory implements Factory<YTracker> {
  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<AnalyticsApi> analyticsApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  // Parameter order here, in create() and in newInstance() must match the YTracker constructor;
  // all six types differ, so swapping two of them fails to compile rather than miswiring silently.
  public YTracker_Factory(Provider<YRequestManager> requestManagerProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider,
      Provider<AnalyticsApi> analyticsApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.pixelEngineProvider = pixelEngineProvider;
  }

  @Override
  public YTracker get() {
    // All six providers are queried on each call, left to right in argument order as Java
    // evaluates arguments.
    return newInstance(requestManagerProvider.get(), contentResolverProvider.get(), executorsProvider.get(), analyticsApiProvider.get(), schedulersFactoryProvider.get(), pixelEngineProvider.get());
  }

  public static YTracker_Factory create(Provider<YRequestManager> requestManagerProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider,
      Provider<AnalyticsApi> analyticsApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    return new YTracker_Factory(requestManagerProvider, contentResolverProvider, executorsProvider, analyticsApiProvider, schedulersFactoryProvider, pixelEngineProvider);
  }

  // Static construction path used by get(), also callable directly with dependencies already
  // built.
  public static YTracker newInstance(YRequestManager requestManager,
      ContentResolver contentResolver, YExecutors executors, AnalyticsApi analyticsApi,
      SchedulersFactory schedulersFactory, PixelEngine pixelEngine) {
    return new YTracker(requestManager, contentResolver, executors, analyticsApi, schedulersFactory, pixelEngine);
  }
}
