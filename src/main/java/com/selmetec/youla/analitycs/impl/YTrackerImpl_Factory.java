/*
 * Dagger factory for YTrackerImpl, combining the analytics network API, the user-id source, a
 * ContentResolver and two execution helpers. get() resolves all five providers on every call and
 * passes them by position to the constructor. create() stores the providers, and newInstance()
 * takes resolved objects in the same order.
 */
package com.selmetec.youla.analitycs.impl;

import android.content.ContentResolver;

import com.selmetec.youla.analitycs.impl.dependencies.AnalyticsUserIdProvider;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope here is metadata only. get() builds a new tracker each time, so sharing one
 * tracker depends on how this factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class YTrackerImpl_Factory implements Factory<YTrackerImpl> {
  private final Provider<AnalyticsApi> analyticsApiProvider;

  private final Provider<AnalyticsUserIdProvider> analyticsUserIdProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * Two separate execution dependencies are injected, YExecutors and the Rx SchedulersFactory, and
   * both are passed through unchanged.
   */
  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private YTrackerImpl_Factory(
      Provider<AnalyticsApi> analyticsApiProvider,
      Provider<AnalyticsUserIdProvider> analyticsUserIdProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.analyticsApiProvider = analyticsApiProvider;
    this.analyticsUserIdProvider = analyticsUserIdProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public YTrackerImpl get() {
    // The arguments go in the order API, user id, resolver, executors, schedulers, matching the
    // constructor, and each call yields a new tracker.
    return new YTrackerImpl(
        analyticsApiProvider.get(),
        analyticsUserIdProvider.get(),
        contentResolverProvider.get(),
        yExecutorsProvider.get(),
        schedulersFactoryProvider.get());
  }

  public static YTrackerImpl_Factory create(
      Provider<AnalyticsApi> analyticsApiProvider,
      Provider<AnalyticsUserIdProvider> analyticsUserIdProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new YTrackerImpl_Factory(
        analyticsApiProvider,
        analyticsUserIdProvider,
        contentResolverProvider,
        yExecutorsProvider,
        schedulersFactoryProvider);
  }

  public static YTrackerImpl newInstance(
      AnalyticsApi analyticsApi,
      AnalyticsUserIdProvider analyticsUserIdProvider,
      ContentResolver contentResolver,
      YExecutors yExecutors,
      SchedulersFactory schedulersFactory) {
    return new YTrackerImpl(
        analyticsApi,
        analyticsUserIdProvider,
        contentResolver,
        yExecutors,
        schedulersFactory);
  }
}
