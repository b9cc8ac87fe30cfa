/*
 * Builds CallsSettingsAnalytics from an AnalyticsTracker and a Locale. create stores the
 * providers. get resolves each one and passes both to newInstance, which calls the constructor.
 * The scope metadata is empty, so the binding is unscoped: each get makes a new analytics object
 * with a freshly resolved tracker and locale.
 */
package com.selmetec.youla.features.callssettings.domain;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallsSettingsAnalytics_Factory implements Factory<CallsSettingsAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Locale> localeProvider;

  private CallsSettingsAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Locale> localeProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public CallsSettingsAnalytics get() {
    // The tracker is resolved before the locale, matching the constructor's parameter order.
    return newInstance(analyticsTrackerProvider.get(), localeProvider.get());
  }

  public static CallsSettingsAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Locale> localeProvider) {
    return new CallsSettingsAnalytics_Factory(analyticsTrackerProvider, localeProvider);
  }

  /**
   * Direct construction for callers that already hold a tracker and locale, bypassing the
   * providers.
   */
  public static CallsSettingsAnalytics newInstance(AnalyticsTracker analyticsTracker,
      Locale locale) {
    return new CallsSettingsAnalytics(analyticsTracker, locale);
  }
}
