/*
 * Supplies VhSettings by fetching an account manager and an AB config provider from their
 * providers and passing both to FeedModule.provideVhSettings, with a null result rejected.
 * create() wraps the constructor, and the static provideVhSettings can be called directly with
 * ready values.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideVhSettingsFactory implements Factory<VhSettings> {
  private final FeedModule module;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public FeedModule_ProvideVhSettingsFactory(FeedModule module,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.abConfigProvider = abConfigProvider;
  }

  /**
   * accountManagerProvider is queried before abConfigProvider, matching the module method's
   * parameter order; both are resolved afresh on every call.
   */
  @Override
  public VhSettings get() {
    return provideVhSettings(module, accountManagerProvider.get(), abConfigProvider.get());
  }

  public static FeedModule_ProvideVhSettingsFactory create(FeedModule module,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new FeedModule_ProvideVhSettingsFactory(module, accountManagerProvider, abConfigProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the given message, so callers
   * never receive null.
   */
  public static VhSettings provideVhSettings(FeedModule instance,
      YAccountManager accountManager, AbConfigProvider abConfigProvider) {
    return Preconditions.checkNotNull(instance.provideVhSettings(accountManager, abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
