/*
 * Supplies AppLifecycleDispatcherImpl, built from the Application and an ActivityTracker, each
 * taken from its own provider when get runs.
 */
package com.selmetec.youla.core.impl.presentation;

import android.app.Application;

import com.selmetec.youla.presentation.lifecycle.ActivityTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded here; get itself creates a new dispatcher on every call, so a
 * single shared dispatcher depends on the component caching this factory's result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppLifecycleDispatcherImpl_Factory implements Factory<AppLifecycleDispatcherImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private AppLifecycleDispatcherImpl_Factory(Provider<Application> applicationProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  @Override
  public AppLifecycleDispatcherImpl get() {
    // Both providers are resolved on every call and passed in constructor order, application first
    // and tracker second.
    return newInstance(applicationProvider.get(), activityTrackerProvider.get());
  }

  public static AppLifecycleDispatcherImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    return new AppLifecycleDispatcherImpl_Factory(applicationProvider, activityTrackerProvider);
  }

  public static AppLifecycleDispatcherImpl newInstance(Application application,
      ActivityTracker activityTracker) {
    return new AppLifecycleDispatcherImpl(application, activityTracker);
  }
}
