/*
 * Supplies a MessengerCallsSettingsAnalyticsProvider, which MessengerModule builds from an
 * AnalyticsHolder and a Locale. Callers build the factory with the constructor or create(), then
 * call get(). Each get() resolves both Providers and hands the values to the static method. That
 * static method can also be called directly with ready values and performs the same null check.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.AnalyticsHolder;
import com.selmetec.youla.messenger.providers.MessengerCallsSettingsAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerCallsSettingsAnalyticsProviderFactory implements Factory<MessengerCallsSettingsAnalyticsProvider> {
  private final MessengerModule module;

  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  /**
   * The Locale is read from this Provider at every get(), so whatever Locale it returns at that
   * moment is used; nothing is captured at construction.
   */
  private final Provider<Locale> localeProvider;

  public MessengerModule_ProvideMessengerCallsSettingsAnalyticsProviderFactory(
      MessengerModule module, Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<Locale> localeProvider) {
    this.module = module;
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public MessengerCallsSettingsAnalyticsProvider get() {
    // The AnalyticsHolder is resolved before the Locale, following the argument order.
    return provideMessengerCallsSettingsAnalyticsProvider(module, analyticsHolderProvider.get(), localeProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes Providers rather than values, so nothing is
   * resolved until get().
   */
  public static MessengerModule_ProvideMessengerCallsSettingsAnalyticsProviderFactory create(
      MessengerModule module, Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<Locale> localeProvider) {
    return new MessengerModule_ProvideMessengerCallsSettingsAnalyticsProviderFactory(module, analyticsHolderProvider, localeProvider);
  }

  public static MessengerCallsSettingsAnalyticsProvider provideMessengerCallsSettingsAnalyticsProvider(
      MessengerModule instance, AnalyticsHolder analyticsHolder, Locale locale) {
    // A null from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(instance.provideMessengerCallsSettingsAnalyticsProvider(analyticsHolder, locale), "Cannot return null from a non-@Nullable @Provides method");
  }
}
