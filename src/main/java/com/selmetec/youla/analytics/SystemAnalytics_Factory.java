/*
 * Dagger factory that assembles a SystemAnalytics from three dependencies: the auth status
 * provider, the storage checker and the analytics tracker. create() stores their providers. get()
 * pulls one value from each and passes them to newInstance, which forwards them to the
 * constructor.
 */
package com.selmetec.youla.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.utils.StorageChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemAnalytics_Factory implements Factory<SystemAnalytics> {
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<StorageChecker> storageCheckerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private SystemAnalytics_Factory(Provider<AuthStatusProvider> authStatusProvider,
      Provider<StorageChecker> storageCheckerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.authStatusProvider = authStatusProvider;
    this.storageCheckerProvider = storageCheckerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SystemAnalytics get() {
    // Each call asks all three providers afresh, so a new SystemAnalytics is built every time with
    // whatever instances those providers return.
    return newInstance(authStatusProvider.get(), storageCheckerProvider.get(), analyticsTrackerProvider.get());
  }

  public static SystemAnalytics_Factory create(Provider<AuthStatusProvider> authStatusProvider,
      Provider<StorageChecker> storageCheckerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SystemAnalytics_Factory(authStatusProvider, storageCheckerProvider, analyticsTrackerProvider);
  }

  /**
   * Builds one directly from ready values without providers; the arguments follow the same order
   * as create().
   */
  public static SystemAnalytics newInstance(AuthStatusProvider authStatusProvider,
      StorageChecker storageChecker, AnalyticsTracker analyticsTracker) {
    return new SystemAnalytics(authStatusProvider, storageChecker, analyticsTracker);
  }
}
