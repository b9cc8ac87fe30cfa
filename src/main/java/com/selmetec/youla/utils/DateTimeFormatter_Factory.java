/*
 * Dagger factory for DateTimeFormatter. create() stores the Locale provider, and each get() reads
 * the locale and passes it to newInstance, which calls the constructor directly. No scope is
 * recorded for this binding.
 */
package com.selmetec.youla.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DateTimeFormatter_Factory implements Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  private DateTimeFormatter_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateTimeFormatter get() {
    // The locale is read at creation time, so a formatter keeps the locale that was current when
    // it was built.
    return newInstance(localeProvider.get());
  }

  public static DateTimeFormatter_Factory create(Provider<Locale> localeProvider) {
    return new DateTimeFormatter_Factory(localeProvider);
  }

  public static DateTimeFormatter newInstance(Locale locale) {
    return new DateTimeFormatter(locale);
  }
}
