/*
 * Supplies a MessengerCallsSettingsAnalyticsProvider by fetching an AnalyticsTracker and a Locale
 * and passing both to MessengerModule.provideMessengerCallsSettingsAnalyticsProvider. The factory
 * stores the module and two providers, is built only through create, and queries both providers on
 * every get. The static helper performs the module call and rejects a null result, and a caller
 * that already has both objects can call it directly.
 */
package com.selmetec.youla.features.messenger.di;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.messenger.providers.MessengerCallsSettingsAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerModule_ProvideMessengerCallsSettingsAnalyticsProviderFactory implements Factory<MessengerCallsSettingsAnalyticsProvider> {
  private final MessengerModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The Locale comes through a provider, so it is read at each get call rather than fixed when the
   * factory is built.
   */
  private final Provider<Locale> localeProvider;

  private MessengerModule_ProvideMessengerCallsSettingsAnalyticsProviderFactory(
      MessengerModule module, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Locale> localeProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public MessengerCallsSettingsAnalyticsProvider get() {
    // The tracker is fetched before the locale because arguments are evaluated left to right; if
    // the tracker lookup throws, the locale is never requested.
    return provideMessengerCallsSettingsAnalyticsProvider(module, analyticsTrackerProvider.get(), localeProvider.get());
  }

  public static MessengerModule_ProvideMessengerCallsSettingsAnalyticsProviderFactory create(
      MessengerModule module, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Locale> localeProvider) {
    return new MessengerModule_ProvideMessengerCallsSettingsAnalyticsProviderFactory(module, analyticsTrackerProvider, localeProvider);
  }

  public static MessengerCallsSettingsAnalyticsProvider provideMessengerCallsSettingsAnalyticsProvider(
      MessengerModule instance, AnalyticsTracker analyticsTracker, Locale locale) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerCallsSettingsAnalyticsProvider(analyticsTracker, locale));
  }
}
