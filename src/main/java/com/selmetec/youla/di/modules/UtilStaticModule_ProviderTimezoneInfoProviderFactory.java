/*
 * Supplies Dagger with a TimezoneInfoProvider built from a Locale by
 * UtilStaticModule.providerTimezoneInfoProvider. get asks the Locale provider on each call and
 * forwards the result through the static method. Callers that already have a Locale can use that
 * static method directly.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.domain.provider.TimezoneInfoProvider;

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
public final class UtilStaticModule_ProviderTimezoneInfoProviderFactory implements Factory<TimezoneInfoProvider> {
  /**
   * Resolved lazily in get, so the Locale is read when a TimezoneInfoProvider is requested, not
   * when the factory is made.
   */
  private final Provider<Locale> localeProvider;

  private UtilStaticModule_ProviderTimezoneInfoProviderFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public TimezoneInfoProvider get() {
    // No caching happens here, so each call asks the Locale provider again and runs the module
    // method again.
    return providerTimezoneInfoProvider(localeProvider.get());
  }

  public static UtilStaticModule_ProviderTimezoneInfoProviderFactory create(
      Provider<Locale> localeProvider) {
    return new UtilStaticModule_ProviderTimezoneInfoProviderFactory(localeProvider);
  }

  public static TimezoneInfoProvider providerTimezoneInfoProvider(Locale locale) {
    // checkNotNullFromProvides turns a null result from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.providerTimezoneInfoProvider(locale));
  }
}
