/*
 * Dagger factory that builds SubscribeAnalytics from six providers, covering Firebase, Dorsalin,
 * AppsFlyer, a file logger, a tracker and the account manager. The constructor and create only
 * store the providers. Each get call reads all of them in constructor-parameter order and returns
 * a new SubscribeAnalytics, so dependencies are resolved per instance and never earlier.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.FileLogger;
import com.selmetec.youla.analitycs.apps_flyer.AppsFlyerProxy;
import com.selmetec.youla.analitycs.dorsalin.DorsalinHolder;
import com.selmetec.youla.network.YAccountManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeAnalytics_Factory implements Factory<SubscribeAnalytics> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<DorsalinHolder> dorsalinHolderProvider;

  private final Provider<AppsFlyerProxy> appsFlyerProxyProvider;

  private final Provider<FileLogger> fileLoggerProvider;

  private final Provider<YTracker> yTrackerProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory does not trigger any
   * dependency.
   */
  public SubscribeAnalytics_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DorsalinHolder> dorsalinHolderProvider,
      Provider<AppsFlyerProxy> appsFlyerProxyProvider,
      Provider<FileLogger> fileLoggerProvider,
      Provider<YTracker> yTrackerProvider,
      Provider<YAccountManager> accountManagerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.dorsalinHolderProvider = dorsalinHolderProvider;
    this.appsFlyerProxyProvider = appsFlyerProxyProvider;
    this.fileLoggerProvider = fileLoggerProvider;
    this.yTrackerProvider = yTrackerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public SubscribeAnalytics get() {
    // Every provider is read again on each call, so each SubscribeAnalytics gets whatever its
    // providers supply at that moment.
    return new SubscribeAnalytics(
        firebaseAnalyticsProvider.get(),
        dorsalinHolderProvider.get(),
        appsFlyerProxyProvider.get(),
        fileLoggerProvider.get(),
        yTrackerProvider.get(),
        accountManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Nothing is read until get is called.
   */
  public static SubscribeAnalytics_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DorsalinHolder> dorsalinHolderProvider,
      Provider<AppsFlyerProxy> appsFlyerProxyProvider,
      Provider<FileLogger> fileLoggerProvider,
      Provider<YTracker> yTrackerProvider,
      Provider<YAccountManager> accountManagerProvider) {
    return new SubscribeAnalytics_Factory(
        firebaseAnalyticsProvider,
        dorsalinHolderProvider,
        appsFlyerProxyProvider,
        fileLoggerProvider,
        yTrackerProvider,
        accountManagerProvider);
  }
}
