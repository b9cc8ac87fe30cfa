/*
 * Dagger factory that builds AppLifecycleDispatcherImpl from the Android Application and an
 * ActivityTrackerImpl. The constructor and create() store both providers. get() resolves the
 * application first, then the tracker, and passes both to newInstance. The metadata records a
 * singleton scope, but get() itself constructs a new dispatcher on every call.
 */
package com.selmetec.youla.lifecycle;

import android.app.Application;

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
    "rawtypes"
})
public final class AppLifecycleDispatcherImpl_Factory implements Factory<AppLifecycleDispatcherImpl> {
  private final Provider<Application> applicationProvider;

  // Each get() pulls a tracker from here. Whether it is the same instance each time depends on how
  // this provider is bound, not on this factory.
  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  public AppLifecycleDispatcherImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  @Override
  public AppLifecycleDispatcherImpl get() {
    return newInstance(applicationProvider.get(), activityTrackerProvider.get());
  }

  public static AppLifecycleDispatcherImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider) {
    return new AppLifecycleDispatcherImpl_Factory(applicationProvider, activityTrackerProvider);
  }

  public static AppLifecycleDispatcherImpl newInstance(Application application,
      ActivityTrackerImpl activityTracker) {
    return new AppLifecycleDispatcherImpl(application, activityTracker);
  }
}
