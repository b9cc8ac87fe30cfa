/*
 * Dagger factory that builds MediatagAnalyticsImpl from the Android Application and an
 * AppLifecycleDispatcher. create() stores the two providers, and get() resolves both and hands
 * them to newInstance(), which calls the constructor.
 */
package com.selmetec.youla.base.analytics.mediatag;

import android.app.Application;

import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata and nothing in this class enforces it. Getting
 * a single shared instance depends on how the factory is wrapped where it is used.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediatagAnalyticsImpl_Factory implements Factory<MediatagAnalyticsImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLifecycleDispatcher> appLifecycleDispatcherProvider;

  private MediatagAnalyticsImpl_Factory(Provider<Application> applicationProvider,
      Provider<AppLifecycleDispatcher> appLifecycleDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.appLifecycleDispatcherProvider = appLifecycleDispatcherProvider;
  }

  @Override
  public MediatagAnalyticsImpl get() {
    // Each call constructs a new MediatagAnalyticsImpl.
    return newInstance(applicationProvider.get(), appLifecycleDispatcherProvider.get());
  }

  public static MediatagAnalyticsImpl_Factory create(Provider<Application> applicationProvider,
      Provider<AppLifecycleDispatcher> appLifecycleDispatcherProvider) {
    return new MediatagAnalyticsImpl_Factory(applicationProvider, appLifecycleDispatcherProvider);
  }

  public static MediatagAnalyticsImpl newInstance(Application application,
      AppLifecycleDispatcher appLifecycleDispatcher) {
    return new MediatagAnalyticsImpl(application, appLifecycleDispatcher);
  }
}
