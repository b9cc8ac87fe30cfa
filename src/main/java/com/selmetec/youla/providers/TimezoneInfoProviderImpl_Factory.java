/*
 * Builds TimezoneInfoProviderImpl objects from a Locale. get resolves the Locale provider and
 * passes the result to newInstance, which calls the constructor directly, so every get returns a
 * new object.
 */
package com.selmetec.youla.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimezoneInfoProviderImpl_Factory implements Factory<TimezoneInfoProviderImpl> {
  private final Provider<Locale> localeProvider;

  private TimezoneInfoProviderImpl_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public TimezoneInfoProviderImpl get() {
    // The Locale used is whatever localeProvider returns when get runs, not when the factory was
    // created.
    return newInstance(localeProvider.get());
  }

  public static TimezoneInfoProviderImpl_Factory create(Provider<Locale> localeProvider) {
    return new TimezoneInfoProviderImpl_Factory(localeProvider);
  }

  public static TimezoneInfoProviderImpl newInstance(Locale locale) {
    return new TimezoneInfoProviderImpl(locale);
  }
}
