/*
 * Produces VhSettings by calling ChatModule with an account manager and an A/B config provider,
 * both fetched from their providers on each get(). The static provideVhSettings does the
 * delegation and rejects a null result with a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideVhSettingsFactory implements Factory<VhSettings> {
  private final ChatModule module;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public ChatModule_ProvideVhSettingsFactory(ChatModule module,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettings get() {
    // Both inputs are resolved at call time and in the order the module method declares its
    // parameters.
    return provideVhSettings(module, accountManagerProvider.get(), abConfigProvider.get());
  }

  public static ChatModule_ProvideVhSettingsFactory create(ChatModule module,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new ChatModule_ProvideVhSettingsFactory(module, accountManagerProvider, abConfigProvider);
  }

  public static VhSettings provideVhSettings(ChatModule instance,
      YAccountManager accountManager, AbConfigProvider abConfigProvider) {
    // A null from the module throws here with the message shown rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideVhSettings(accountManager, abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
