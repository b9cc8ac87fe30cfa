/*
 * Creates NotificationSettingsAnalyticsImpl objects around an AnalyticsTracker. create keeps the
 * tracker provider, and get resolves it and calls newInstance, which runs the constructor. Every
 * get call returns a new analytics object.
 */
package com.selmetec.youla.features.notification.settings;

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
public final class NotificationSettingsAnalyticsImpl_Factory implements Factory<NotificationSettingsAnalyticsImpl> {
  // Kept as a provider, so the tracker is not resolved until the first get.
  private final Provider<AnalyticsTracker> trackerProvider;

  private NotificationSettingsAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NotificationSettingsAnalyticsImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static NotificationSettingsAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new NotificationSettingsAnalyticsImpl_Factory(trackerProvider);
  }

  // The direct constructor path, which passes the tracker through unchanged.
  public static NotificationSettingsAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new NotificationSettingsAnalyticsImpl(tracker);
  }
}
