/*
 * Holds one provider per AnalyticsHolder dependency and resolves them only when get() runs.
 * create() is the static entry point that wraps the providers, and newInstance() calls the
 * constructor directly with already-resolved values.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.FileLogger;
import com.selmetec.youla.analitycs.apps_flyer.AppsFlyerProxy;
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AnalyticsHolder. Every get() returns a new holder built from the six
 * providers.
 */
public final class AnalyticsHolder_Factory implements Factory<AnalyticsHolder> {
  /**
   * The fields follow the order of the AnalyticsHolder constructor parameters: Firebase analytics,
   * AppsFlyer proxy, file logger, YTracker, MyTracker analytics and pixel analytics.
   */
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<AppsFlyerProxy> mAppsFlyerProxyProvider;

  private final Provider<FileLogger> mFileLoggerProvider;

  private final Provider<YTracker> yTrackerProvider;

  private final Provider<MyTrackerAnalytics> myTrackerAnalyticsProvider;

  private final Provider<PixelAnalytics> pixelAnalyticsProvider;

  public AnalyticsHolder_Factory(Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<AppsFlyerProxy> mAppsFlyerProxyProvider, Provider<FileLogger> mFileLoggerProvider,
      Provider<YTracker> yTrackerProvider, Provider<MyTrackerAnalytics> myTrackerAnalyticsProvider,
      Provider<PixelAnalytics> pixelAnalyticsProvider) {
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mAppsFlyerProxyProvider = mAppsFlyerProxyProvider;
    this.mFileLoggerProvider = mFileLoggerProvider;
    this.yTrackerProvider = yTrackerProvider;
    this.myTrackerAnalyticsProvider = myTrackerAnalyticsProvider;
    this.pixelAnalyticsProvider = pixelAnalyticsProvider;
  }

  @Override
  public AnalyticsHolder get() {
    // Each provider is queried once per call, in declaration order. Whether the same dependency
    // instances come back each time depends on how those providers are scoped.
    return newInstance(mFirebaseAnalyticsProvider.get(), mAppsFlyerProxyProvider.get(), mFileLoggerProvider.get(), yTrackerProvider.get(), myTrackerAnalyticsProvider.get(), pixelAnalyticsProvider.get());
  }

  public static AnalyticsHolder_Factory create(
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<AppsFlyerProxy> mAppsFlyerProxyProvider,
      Provider<FileLogger> mFileLoggerProvider, Provider<YTracker> yTrackerProvider,
      Provider<MyTrackerAnalytics> myTrackerAnalyticsProvider,
      Provider<PixelAnalytics> pixelAnalyticsProvider) {
    return new AnalyticsHolder_Factory(mFirebaseAnalyticsProvider, mAppsFlyerProxyProvider, mFileLoggerProvider, yTrackerProvider, myTrackerAnalyticsProvider, pixelAnalyticsProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds the six dependencies can build a
   * holder without Dagger; the argument order must match the constructor.
   */
  public static AnalyticsHolder newInstance(FirebaseAnalytics mFirebaseAnalytics,
      AppsFlyerProxy mAppsFlyerProxy, FileLogger mFileLogger, YTracker yTracker,
      MyTrackerAnalytics myTrackerAnalytics, PixelAnalytics pixelAnalytics) {
    return new AnalyticsHolder(mFirebaseAnalytics, mAppsFlyerProxy, mFileLogger, yTracker, myTrackerAnalytics, pixelAnalytics);
  }
}
