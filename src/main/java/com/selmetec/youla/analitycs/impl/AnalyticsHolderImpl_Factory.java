/*
 * Dagger factory that assembles AnalyticsHolderImpl from five analytics parts: the file logger,
 * YTracker, MyTracker analytics, pixel analytics and the pixel engine. create() captures the
 * providers, and get() resolves each one and passes them to the constructor in that fixed order.
 * newInstance() builds the holder from resolved objects without any provider.
 */
package com.selmetec.youla.analitycs.impl;

import com.selmetec.youla.analitycs.api.YTracker;
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata. get() itself caches nothing and builds a new
 * holder on every call, so any single-instance behaviour has to come from outside this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsHolderImpl_Factory implements Factory<AnalyticsHolderImpl> {
  /**
   * Providers are stored unresolved, so each dependency is obtained only when get() runs.
   */
  private final Provider<FileLogger> fileLoggerProvider;

  private final Provider<YTracker> yTrackerProvider;

  private final Provider<MyTrackerAnalytics> myTrackerAnalyticsProvider;

  private final Provider<PixelAnalytics> pixelAnalyticsProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private AnalyticsHolderImpl_Factory(
      Provider<FileLogger> fileLoggerProvider,
      Provider<YTracker> yTrackerProvider,
      Provider<MyTrackerAnalytics> myTrackerAnalyticsProvider,
      Provider<PixelAnalytics> pixelAnalyticsProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    this.fileLoggerProvider = fileLoggerProvider;
    this.yTrackerProvider = yTrackerProvider;
    this.myTrackerAnalyticsProvider = myTrackerAnalyticsProvider;
    this.pixelAnalyticsProvider = pixelAnalyticsProvider;
    this.pixelEngineProvider = pixelEngineProvider;
  }

  @Override
  public AnalyticsHolderImpl get() {
    // Arguments are passed by position. All five types differ, so a mismatch with the
    // constructor's parameter order fails to compile rather than passing the wrong dependency.
    return new AnalyticsHolderImpl(
        fileLoggerProvider.get(),
        yTrackerProvider.get(),
        myTrackerAnalyticsProvider.get(),
        pixelAnalyticsProvider.get(),
        pixelEngineProvider.get());
  }

  public static AnalyticsHolderImpl_Factory create(
      Provider<FileLogger> fileLoggerProvider,
      Provider<YTracker> yTrackerProvider,
      Provider<MyTrackerAnalytics> myTrackerAnalyticsProvider,
      Provider<PixelAnalytics> pixelAnalyticsProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    return new AnalyticsHolderImpl_Factory(
        fileLoggerProvider,
        yTrackerProvider,
        myTrackerAnalyticsProvider,
        pixelAnalyticsProvider,
        pixelEngineProvider);
  }

  public static AnalyticsHolderImpl newInstance(
      FileLogger fileLogger,
      YTracker yTracker,
      MyTrackerAnalytics myTrackerAnalytics,
      PixelAnalytics pixelAnalytics,
      PixelEngine pixelEngine) {
    return new AnalyticsHolderImpl(
        fileLogger, yTracker, myTrackerAnalytics, pixelAnalytics, pixelEngine);
  }
}
