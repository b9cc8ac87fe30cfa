package com.selmetec.youla.analitycs;

import com.selmetec.youla.FileLogger;
import com.selmetec.youla.providers.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for MyTrackerAnalytics. The Singleton scope metadata means the component caches
 * the result, so get() here is not called once per injection.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MyTrackerAnalytics_Factory implements Factory<MyTrackerAnalytics> {
  private final Provider<FileLogger> fileLoggerProvider;

  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  public MyTrackerAnalytics_Factory(Provider<FileLogger> fileLoggerProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider) {
    this.fileLoggerProvider = fileLoggerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public MyTrackerAnalytics get() {
    // Each call reads both providers and builds a new instance. Any reuse comes from the
    // component's scoping, not from this class.
    return newInstance(fileLoggerProvider.get(), userInfoProvider.get());
  }

  public static MyTrackerAnalytics_Factory create(Provider<FileLogger> fileLoggerProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider) {
    return new MyTrackerAnalytics_Factory(fileLoggerProvider, userInfoProvider);
  }

  public static MyTrackerAnalytics newInstance(FileLogger fileLogger,
      CurrentUserInfoProvider userInfoProvider) {
    return new MyTrackerAnalytics(fileLogger, userInfoProvider);
  }
}
