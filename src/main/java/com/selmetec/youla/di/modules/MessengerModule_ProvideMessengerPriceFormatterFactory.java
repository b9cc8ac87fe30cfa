/*
 * Supplies a MessengerPriceFormatter that MessengerModule builds from a ResourceProvider. get()
 * resolves the ResourceProvider on each call and delegates to the static method. Callers with a
 * ready ResourceProvider can use that static method directly and keep the same non-null guarantee.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.messenger.formatters.MessengerPriceFormatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerPriceFormatterFactory implements Factory<MessengerPriceFormatter> {
  private final MessengerModule module;

  /**
   * Held unresolved; only get() asks it for a value.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public MessengerModule_ProvideMessengerPriceFormatterFactory(MessengerModule module,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public MessengerPriceFormatter get() {
    return provideMessengerPriceFormatter(module, resourceProvider.get());
  }

  public static MessengerModule_ProvideMessengerPriceFormatterFactory create(MessengerModule module,
      Provider<ResourceProvider> resourceProvider) {
    // Static equivalent of the constructor with the same two arguments.
    return new MessengerModule_ProvideMessengerPriceFormatterFactory(module, resourceProvider);
  }

  public static MessengerPriceFormatter provideMessengerPriceFormatter(MessengerModule instance,
      ResourceProvider resourceProvider) {
    // A null formatter from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideMessengerPriceFormatter(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
