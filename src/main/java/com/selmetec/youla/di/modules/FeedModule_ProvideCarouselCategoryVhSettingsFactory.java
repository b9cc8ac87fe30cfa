package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideCarouselCategoryVhSettingsFactory implements Factory<VhSettings> {
  /**
   * Same input types as ChatModule's provideVhSettings, but this is a separate FeedModule binding.
   * A null result throws.
   */
  public static VhSettings provideCarouselCategoryVhSettings(FeedModule instance,
      YAccountManager yAccountManager, AbConfigProvider abConfigProvider) {
    return Preconditions.checkNotNull(instance.provideCarouselCategoryVhSettings(yAccountManager, abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
