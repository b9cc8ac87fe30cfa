/*
 * Supplies MessengerTimeFormatter objects from a Locale: create() wraps a Provider of Locale,
 * get() fetches the current locale and passes it via newInstance to the constructor, so each get()
 * creates a new formatter.
 */
package com.selmetec.youla.messenger.formatters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerTimeFormatter_Factory implements Factory<MessengerTimeFormatter> {
  private final Provider<Locale> localeProvider;

  private MessengerTimeFormatter_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public MessengerTimeFormatter get() {
    // The locale is taken from its provider at each call, so a formatter obtained later picks up
    // whatever locale the provider returns then.
    return newInstance(localeProvider.get());
  }

  public static MessengerTimeFormatter_Factory create(Provider<Locale> localeProvider) {
    return new MessengerTimeFormatter_Factory(localeProvider);
  }

  public static MessengerTimeFormatter newInstance(Locale locale) {
    return new MessengerTimeFormatter(locale);
  }
}
