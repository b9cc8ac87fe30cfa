/*
 * Supplies MessengerChatDateFormatter objects built from a Locale and a ResourceProvider. create()
 * keeps a Provider for each, get() fetches one value from both and forwards them to newInstance,
 * which runs the constructor, so each get() yields a new formatter.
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
public final class MessengerChatDateFormatter_Factory implements Factory<MessengerChatDateFormatter> {
  private final Provider<Locale> localeProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private MessengerChatDateFormatter_Factory(Provider<Locale> localeProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.localeProvider = localeProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public MessengerChatDateFormatter get() {
    // The Locale is read from its provider only here, at construction; a formatter built earlier
    // is not rebuilt by this factory when the provider later returns a different locale.
    return newInstance(localeProvider.get(), resourceProvider.get());
  }

  public static MessengerChatDateFormatter_Factory create(Provider<Locale> localeProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new MessengerChatDateFormatter_Factory(localeProvider, resourceProvider);
  }

  /**
   * Parameter order is Locale then ResourceProvider, matching the constructor; usable directly
   * when both values are already available.
   */
  public static MessengerChatDateFormatter newInstance(Locale locale,
      ResourceProvider resourceProvider) {
    return new MessengerChatDateFormatter(locale, resourceProvider);
  }
}
