/*
 * Supplies a MessengerAbTestsProvider by fetching an AbConfigProvider and passing it to
 * MessengerModule.provideMessengerAbTestsProvider, with a non-null check on the result. create
 * builds the factory, and get resolves the dependency on every call.
 */
package com.selmetec.youla.features.messenger.di;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.messenger.providers.MessengerAbTestsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerModule_ProvideMessengerAbTestsProviderFactory implements Factory<MessengerAbTestsProvider> {
  private final MessengerModule module;

  /**
   * Queried only inside get, so building the factory does not build an AbConfigProvider.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private MessengerModule_ProvideMessengerAbTestsProviderFactory(MessengerModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public MessengerAbTestsProvider get() {
    // Fetches the dependency and calls the module afresh each time, because no earlier result is
    // kept.
    return provideMessengerAbTestsProvider(module, abConfigProvider.get());
  }

  public static MessengerModule_ProvideMessengerAbTestsProviderFactory create(
      MessengerModule module, Provider<AbConfigProvider> abConfigProvider) {
    return new MessengerModule_ProvideMessengerAbTestsProviderFactory(module, abConfigProvider);
  }

  public static MessengerAbTestsProvider provideMessengerAbTestsProvider(MessengerModule instance,
      AbConfigProvider abConfigProvider) {
    // Throws NullPointerException instead of returning a null provider to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerAbTestsProvider(abConfigProvider));
  }
}
