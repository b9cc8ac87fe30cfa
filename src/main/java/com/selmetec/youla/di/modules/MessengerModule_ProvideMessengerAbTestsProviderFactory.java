/*
 * Builds a MessengerAbTestsProvider by fetching an AbConfigProvider from its provider and passing
 * it to MessengerModule.provideMessengerAbTestsProvider, making a new module call on each get().
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.messenger.providers.MessengerAbTestsProvider;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerAbTestsProviderFactory implements Factory<MessengerAbTestsProvider> {
  private final MessengerModule module;

  /**
   * A Provider of AbConfigProvider, unwrapped once per get() before the module method is called.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  public MessengerModule_ProvideMessengerAbTestsProviderFactory(MessengerModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public MessengerAbTestsProvider get() {
    return provideMessengerAbTestsProvider(module, abConfigProvider.get());
  }

  public static MessengerModule_ProvideMessengerAbTestsProviderFactory create(
      MessengerModule module, Provider<AbConfigProvider> abConfigProvider) {
    return new MessengerModule_ProvideMessengerAbTestsProviderFactory(module, abConfigProvider);
  }

  public static MessengerAbTestsProvider provideMessengerAbTestsProvider(
      MessengerModule instance, AbConfigProvider abConfigProvider) {
    // A null from the module is turned into a NullPointerException carrying this message, so get()
    // only returns non-null values.
    return Preconditions.checkNotNull(instance.provideMessengerAbTestsProvider(abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
