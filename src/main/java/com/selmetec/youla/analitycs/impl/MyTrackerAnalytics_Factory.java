/*
 * Dagger factory for MyTrackerAnalytics, wiring it to the file logger and the analytics user-id
 * provider. get() resolves both providers on each call and constructs a new instance, and
 * newInstance() takes ready objects in the same order.
 */
package com.selmetec.youla.analitycs.impl;

import com.selmetec.youla.analitycs.impl.dependencies.AnalyticsUserIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded only as metadata. This class keeps no instance, so any reuse has to
 * happen outside this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MyTrackerAnalytics_Factory implements Factory<MyTrackerAnalytics> {
  private final Provider<FileLogger> fileLoggerProvider;

  private final Provider<AnalyticsUserIdProvider> analyticsUserIdProvider;

  private MyTrackerAnalytics_Factory(
      Provider<FileLogger> fileLoggerProvider,
      Provider<AnalyticsUserIdProvider> analyticsUserIdProvider) {
    this.fileLoggerProvider = fileLoggerProvider;
    this.analyticsUserIdProvider = analyticsUserIdProvider;
  }

  @Override
  public MyTrackerAnalytics get() {
    // Each call builds a separate MyTrackerAnalytics.
    return new MyTrackerAnalytics(fileLoggerProvider.get(), analyticsUserIdProvider.get());
  }

  public static MyTrackerAnalytics_Factory create(
      Provider<FileLogger> fileLoggerProvider,
      Provider<AnalyticsUserIdProvider> analyticsUserIdProvider) {
    return new MyTrackerAnalytics_Factory(fileLoggerProvider, analyticsUserIdProvider);
  }

  public static MyTrackerAnalytics newInstance(
      FileLogger fileLogger, AnalyticsUserIdProvider analyticsUserIdProvider) {
    return new MyTrackerAnalytics(fileLogger, analyticsUserIdProvider);
  }
}
