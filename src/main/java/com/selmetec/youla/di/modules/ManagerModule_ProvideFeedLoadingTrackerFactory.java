/*
 * Supplies a FeedLoadingTracker built by ManagerModule.provideFeedLoadingTracker from a
 * PerformanceManager taken from its provider. get fetches the manager and calls the module each
 * time, with no caching despite the Singleton scope recorded in the metadata. The static method
 * makes the same call with a manager supplied by the caller.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.features.feed.domain.FeedLoadingTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ManagerModule_ProvideFeedLoadingTrackerFactory
    implements Factory<FeedLoadingTracker> {
  private final ManagerModule module;

  /**
   * This provider is read only inside get, so the PerformanceManager is not obtained until a
   * tracker is requested.
   */
  private final Provider<PerformanceManager> performanceManagerProvider;

  private ManagerModule_ProvideFeedLoadingTrackerFactory(
      ManagerModule module, Provider<PerformanceManager> performanceManagerProvider) {
    this.module = module;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public FeedLoadingTracker get() {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing the null on.
    return Preconditions.checkNotNullFromProvides(
        module.provideFeedLoadingTracker(performanceManagerProvider.get()));
  }

  public static ManagerModule_ProvideFeedLoadingTrackerFactory create(
      ManagerModule module, Provider<PerformanceManager> performanceManagerProvider) {
    return new ManagerModule_ProvideFeedLoadingTrackerFactory(module, performanceManagerProvider);
  }

  /** Proxies {@link ManagerModule#provideFeedLoadingTracker(PerformanceManager)}. */
  public static FeedLoadingTracker provideFeedLoadingTracker(
      ManagerModule instance, PerformanceManager performanceManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideFeedLoadingTracker(performanceManager));
  }
}
