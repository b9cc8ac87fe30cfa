/*
 * Builds LifecycleAwareVersionActivityLauncher from four injected providers. create is the only
 * way to obtain the factory, because its constructor is private. get then resolves every provider
 * and passes the results to newInstance in constructor order. The Singleton scope named in the
 * metadata is not applied inside this class.
 */
package com.selmetec.youla.version.ui;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LifecycleAwareVersionActivityLauncher_Factory implements Factory<LifecycleAwareVersionActivityLauncher> {
  // The four provider fields stay unresolved until get, so building the factory creates none of
  // the dependencies.
  private final Provider<AppLifecycleDispatcher> dispatcherProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private LifecycleAwareVersionActivityLauncher_Factory(
      Provider<AppLifecycleDispatcher> dispatcherProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public LifecycleAwareVersionActivityLauncher get() {
    // Each call resolves all four providers and constructs a new launcher, so repeated calls do
    // not share one instance.
    return newInstance(dispatcherProvider.get(), activityTrackerProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get());
  }

  public static LifecycleAwareVersionActivityLauncher_Factory create(
      Provider<AppLifecycleDispatcher> dispatcherProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new LifecycleAwareVersionActivityLauncher_Factory(dispatcherProvider, activityTrackerProvider, schedulersFactoryProvider, resourceProviderProvider);
  }

  // Skips the providers, for callers that already hold the four dependencies.
  public static LifecycleAwareVersionActivityLauncher newInstance(
      AppLifecycleDispatcher dispatcher, ActivityTracker activityTracker,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider) {
    return new LifecycleAwareVersionActivityLauncher(dispatcher, activityTracker, schedulersFactory, resourceProvider);
  }
}
