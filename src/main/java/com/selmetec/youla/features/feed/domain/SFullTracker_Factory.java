/*
 * Dagger factory for SFullTracker that keeps a provider for each of its three dependencies. Each
 * get() resolves the PerformanceManager and GQLTracker providers at once. It hands the
 * AuthStatusProvider provider itself to the constructor, so SFullTracker can obtain the auth
 * status later or more than once. create() only stores providers, and nothing is resolved until
 * get() runs.
 */
package com.selmetec.youla.features.feed.domain;

import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.domain.provider.AuthStatusProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SFullTracker_Factory implements Factory<SFullTracker> {
  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<AuthStatusProvider> authStatusProviderProvider;

  private final Provider<GQLTracker> gqlTrackerProvider;

  /**
   * The constructor is private, so callers go through create(), which builds a new factory on
   * every call.
   */
  private SFullTracker_Factory(Provider<PerformanceManager> performanceManagerProvider,
      Provider<AuthStatusProvider> authStatusProviderProvider,
      Provider<GQLTracker> gqlTrackerProvider) {
    this.performanceManagerProvider = performanceManagerProvider;
    this.authStatusProviderProvider = authStatusProviderProvider;
    this.gqlTrackerProvider = gqlTrackerProvider;
  }

  @Override
  public SFullTracker get() {
    // The dagger.internal.Provider field fits the javax.inject.Provider parameter because the
    // Dagger type extends the javax one.
    return newInstance(performanceManagerProvider.get(), authStatusProviderProvider, gqlTrackerProvider.get());
  }

  public static SFullTracker_Factory create(
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<AuthStatusProvider> authStatusProviderProvider,
      Provider<GQLTracker> gqlTrackerProvider) {
    return new SFullTracker_Factory(performanceManagerProvider, authStatusProviderProvider, gqlTrackerProvider);
  }

  /**
   * Builds an SFullTracker from values the caller has already resolved, bypassing the provider
   * fields.
   */
  public static SFullTracker newInstance(PerformanceManager performanceManager,
      javax.inject.Provider<AuthStatusProvider> authStatusProvider, GQLTracker gqlTracker) {
    return new SFullTracker(performanceManager, authStatusProvider, gqlTracker);
  }
}
