/*
 * Builds CallsSettingsAnalytics objects from an AnalyticsHolder and a Locale, each fetched from
 * its provider when get() is called. Both values pass through newInstance to the
 * CallsSettingsAnalytics constructor.
 */
package com.selmetec.youla.callssettings;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class CallsSettingsAnalytics_Factory implements Factory<CallsSettingsAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  private final Provider<Locale> localeProvider;

  public CallsSettingsAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<Locale> localeProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public CallsSettingsAnalytics get() {
    // The Locale is read from its provider on each call, not captured at construction. Each new
    // analytics object therefore receives whatever Locale the binding yields at that moment.
    return newInstance(analyticsHolderProvider.get(), localeProvider.get());
  }

  public static CallsSettingsAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider, Provider<Locale> localeProvider) {
    return new CallsSettingsAnalytics_Factory(analyticsHolderProvider, localeProvider);
  }

  public static CallsSettingsAnalytics newInstance(AnalyticsHolder analyticsHolder,
      Locale locale) {
    return new CallsSettingsAnalytics(analyticsHolder, locale);
  }
}
