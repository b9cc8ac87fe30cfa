/*
 * Produces VhSettings for the feed by passing an account manager and an A/B config provider to
 * FeedModule's provideCarouselCategoryVhSettings. It takes the same two inputs as
 * ChatModule_ProvideVhSettingsFactory but calls a different module, so the feed and chat settings
 * come from separate methods.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideCarouselCategoryVhSettingsFactory implements Factory<VhSettings> {
  private final FeedModule module;

  /**
   * Both providers are read only in get(), so the account manager and config are resolved when
   * settings are requested, not when the factory is built.
   */
  private final Provider<YAccountManager> yAccountManagerProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  public FeedModule_ProvideCarouselCategoryVhSettingsFactory(FeedModule module, Provider<YAccountManager> yAccountManagerProvider, Provider<AbConfigProvider> abConfigProviderProvider) {
    this.module = module;
    this.yAccountManagerProvider = yAccountManagerProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
  }

  @Override
  public VhSettings get() {
    // Fetches the account manager first, then the config provider, matching the module method's
    // parameter order.
    return provideCarouselCategoryVhSettings(module, yAccountManagerProvider.get(), abConfigProviderProvider.get());
  }

  public static FeedModule_ProvideCarouselCategoryVhSettingsFactory create(FeedModule module, Provider<YAccountManager> yAccountManagerProvider, Provider<AbConfigProvider> abConfigProviderProvider) {
    return new FeedModule_ProvideCarouselCategoryVhSettingsFactory(module, yAccountManagerProvider, abConfigProviderProvider);
  }

  public static VhSettings provideCarouselCategoryVhSettings(FeedModule instance,
      YAccountManager yAccountManager, AbConfigProvider abConfigProvider) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCarouselCategoryVhSettings(yAccountManager, abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
