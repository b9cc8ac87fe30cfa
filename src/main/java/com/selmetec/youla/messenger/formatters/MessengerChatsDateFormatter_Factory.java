/*
 * Supplies MessengerChatsDateFormatter objects from a Locale and a ResourceProvider. create()
 * stores a Provider for each, get() asks both for a value and passes them through newInstance to
 * the constructor, so every get() returns a separate formatter instance.
 */
package com.selmetec.youla.messenger.formatters;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerChatsDateFormatter_Factory implements Factory<MessengerChatsDateFormatter> {
  private final Provider<Locale> localeProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private MessengerChatsDateFormatter_Factory(Provider<Locale> localeProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.localeProvider = localeProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public MessengerChatsDateFormatter get() {
    // The locale provider is queried before the resource provider, and only at this moment; the
    // factory does not refresh formatters it has already handed out.
    return newInstance(localeProvider.get(), resourceProvider.get());
  }

  public static MessengerChatsDateFormatter_Factory create(Provider<Locale> localeProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new MessengerChatsDateFormatter_Factory(localeProvider, resourceProvider);
  }

  /**
   * Allows building the formatter from ready values without going through providers, using the
   * same constructor as get().
   */
  public static MessengerChatsDateFormatter newInstance(Locale locale,
      ResourceProvider resourceProvider) {
    return new MessengerChatsDateFormatter(locale, resourceProvider);
  }
}
