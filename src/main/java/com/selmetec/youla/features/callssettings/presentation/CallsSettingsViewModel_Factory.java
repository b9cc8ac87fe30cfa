/*
 * Builds CallsSettingsViewModel with assisted injection. The SavedStateHandle arrives as an
 * argument of get, while the other eight dependencies come from stored providers: interactor,
 * resource provider, timezone info, schedulers, phone number formatter, A/B config, analytics and
 * locale. The class does not implement Factory because its get needs that argument.
 * CallsSettingsViewModel_Factory_Impl calls get from the create method of
 * CallsSettingsViewModel.Factory. Nothing is cached, so each call yields a new view model.
 */
package com.selmetec.youla.features.callssettings.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.TimezoneInfoProvider;
import com.selmetec.youla.domain.utils.PhoneNumberFormatter;
import com.selmetec.youla.features.callssettings.domain.CallsSettingsAnalytics;
import com.selmetec.youla.features.callssettings.domain.CallsSettingsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CallsSettingsViewModel_Factory {
  /**
   * One provider per non-assisted constructor parameter; each is read afresh on every get.
   */
  private final Provider<CallsSettingsInteractor> interactorProvider;

  /**
   * Named resourceProviderProvider because it provides a ResourceProvider; the constructor
   * parameter is plain resourceProvider.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<TimezoneInfoProvider> timezoneInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CallsSettingsAnalytics> analyticsProvider;

  private final Provider<Locale> localeProvider;

  private CallsSettingsViewModel_Factory(Provider<CallsSettingsInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TimezoneInfoProvider> timezoneInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CallsSettingsAnalytics> analyticsProvider, Provider<Locale> localeProvider) {
    this.interactorProvider = interactorProvider;
    this.resourceProviderProvider = resourceProvider;
    this.timezoneInfoProvider = timezoneInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.abConfigProvider = abConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.localeProvider = localeProvider;
  }

  /**
   * Each provider is resolved at call time, so two calls, for example for two screens, give two
   * view models with independently resolved dependencies, unless those bindings are scoped
   * elsewhere. The handle is passed through unchanged as the first argument.
   */
  public CallsSettingsViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, interactorProvider.get(), resourceProviderProvider.get(), timezoneInfoProvider.get(), schedulersFactoryProvider.get(), phoneNumberFormatterProvider.get(), abConfigProvider.get(), analyticsProvider.get(), localeProvider.get());
  }

  /**
   * Holds the eight providers for later get calls; the SavedStateHandle is not supplied here
   * because it differs per view model.
   */
  public static CallsSettingsViewModel_Factory create(
      Provider<CallsSettingsInteractor> interactorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TimezoneInfoProvider> timezoneInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CallsSettingsAnalytics> analyticsProvider, Provider<Locale> localeProvider) {
    return new CallsSettingsViewModel_Factory(interactorProvider, resourceProvider, timezoneInfoProvider, schedulersFactoryProvider, phoneNumberFormatterProvider, abConfigProvider, analyticsProvider, localeProvider);
  }

  /**
   * Argument order must match the CallsSettingsViewModel constructor: handle first, then the eight
   * dependencies in the same order as the fields.
   */
  public static CallsSettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      CallsSettingsInteractor interactor, ResourceProvider resourceProvider,
      TimezoneInfoProvider timezoneInfoProvider, SchedulersFactory schedulersFactory,
      PhoneNumberFormatter phoneNumberFormatter, AbConfigProvider abConfigProvider,
      CallsSettingsAnalytics analytics, Locale locale) {
    return new CallsSettingsViewModel(savedStateHandle, interactor, resourceProvider, timezoneInfoProvider, schedulersFactory, phoneNumberFormatter, abConfigProvider, analytics, locale);
  }
}
