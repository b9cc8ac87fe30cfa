/*
 * Supplies InstalledAppsAnalyticsProviderImpl to Dagger. It resolves the AnalyticsTracker from its
 * provider on every get and passes it to the constructor, so each call yields a new object.
 */
package com.selmetec.youla.installed_app_tracker;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstalledAppsAnalyticsProviderImpl_Factory implements Factory<InstalledAppsAnalyticsProviderImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private InstalledAppsAnalyticsProviderImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InstalledAppsAnalyticsProviderImpl get() {
    // create only stores the provider. Nothing is resolved until get runs, so building the factory
    // never obtains a tracker.
    return newInstance(trackerProvider.get());
  }

  public static InstalledAppsAnalyticsProviderImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new InstalledAppsAnalyticsProviderImpl_Factory(trackerProvider);
  }

  public static InstalledAppsAnalyticsProviderImpl newInstance(AnalyticsTracker tracker) {
    return new InstalledAppsAnalyticsProviderImpl(tracker);
  }
}
