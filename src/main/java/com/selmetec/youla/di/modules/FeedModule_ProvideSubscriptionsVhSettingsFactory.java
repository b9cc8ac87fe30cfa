/*
 * Supplies the subscriptions-feed VhSettings for Dagger: get() resolves the AbConfigProvider and
 * hands it to FeedModule.provideSubscriptionsVhSettings, with nothing cached between calls.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideSubscriptionsVhSettingsFactory implements Factory<VhSettings> {
  private final FeedModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  public FeedModule_ProvideSubscriptionsVhSettingsFactory(FeedModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public VhSettings get() {
    return provideSubscriptionsVhSettings(module, abConfigProvider.get());
  }

  public static FeedModule_ProvideSubscriptionsVhSettingsFactory create(FeedModule module,
      Provider<AbConfigProvider> abConfigProvider) {
    return new FeedModule_ProvideSubscriptionsVhSettingsFactory(module, abConfigProvider);
  }

  /**
   * Usable directly with an AbConfigProvider already in hand, skipping the provider lookup.
   */
  public static VhSettings provideSubscriptionsVhSettings(FeedModule instance,
      AbConfigProvider abConfigProvider) {
    // Rejects a null result from the module with a NullPointerException carrying this message,
    // because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideSubscriptionsVhSettings(abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
