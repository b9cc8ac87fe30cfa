/*
 * Builds CallsSettingsViewModel objects from seven dependencies: the calls-settings interactor,
 * resources, timezone info, schedulers, phone formatting, calls-settings analytics and a Locale.
 * The constructor only stores one provider per dependency. get() resolves all seven left to right
 * and forwards them by position through newInstance to the view-model constructor.
 * CallsSettingsInteractor_Factory also takes a CallsSettingsAnalytics, so that type can reach the
 * view model both directly and through the interactor.
 */
package com.selmetec.youla.callssettings;

import com.selmetec.youla.formatter.PhoneNumberFormatter;
import com.selmetec.youla.providers.TimezoneInfoProvider;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class CallsSettingsViewModel_Factory implements Factory<CallsSettingsViewModel> {
  private final Provider<CallsSettingsInteractor> callsSettingsInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TimezoneInfoProvider> timezoneInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<CallsSettingsAnalytics> callsSettingsAnalyticsProvider;

  private final Provider<Locale> localeProvider;

  public CallsSettingsViewModel_Factory(
      Provider<CallsSettingsInteractor> callsSettingsInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TimezoneInfoProvider> timezoneInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<CallsSettingsAnalytics> callsSettingsAnalyticsProvider,
      Provider<Locale> localeProvider) {
    this.callsSettingsInteractorProvider = callsSettingsInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.timezoneInfoProvider = timezoneInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.callsSettingsAnalyticsProvider = callsSettingsAnalyticsProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public CallsSettingsViewModel get() {
    // No value is cached: every call asks each provider again and returns a new view model. A
    // failure in any provider, for example the seventh, surfaces only after the first six have
    // already been resolved.
    return newInstance(callsSettingsInteractorProvider.get(), resourceProvider.get(), timezoneInfoProvider.get(), schedulersFactoryProvider.get(), phoneNumberFormatterProvider.get(), callsSettingsAnalyticsProvider.get(), localeProvider.get());
  }

  public static CallsSettingsViewModel_Factory create(
      Provider<CallsSettingsInteractor> callsSettingsInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TimezoneInfoProvider> timezoneInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<CallsSettingsAnalytics> callsSettingsAnalyticsProvider,
      Provider<Locale> localeProvider) {
    return new CallsSettingsViewModel_Factory(callsSettingsInteractorProvider, resourceProvider, timezoneInfoProvider, schedulersFactoryProvider, phoneNumberFormatterProvider, callsSettingsAnalyticsProvider, localeProvider);
  }

  /**
   * The parameter order mirrors the constructor exactly. The seven types are all distinct, so a
   * misordered argument fails to compile, but get(), create and this method must stay aligned with
   * CallsSettingsViewModel.
   */
  public static CallsSettingsViewModel newInstance(
      CallsSettingsInteractor callsSettingsInteractor, ResourceProvider resourceProvider,
      TimezoneInfoProvider timezoneInfoProvider, SchedulersFactory schedulersFactory,
      PhoneNumberFormatter phoneNumberFormatter,
      CallsSettingsAnalytics callsSettingsAnalytics, Locale locale) {
    return new CallsSettingsViewModel(callsSettingsInteractor, resourceProvider, timezoneInfoProvider, schedulersFactory, phoneNumberFormatter, callsSettingsAnalytics, locale);
  }
}
