package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPagerActivityModule_ProvideCarouselVhSettingsFactory implements Factory<VhSettings> {
  public static VhSettings provideCarouselVhSettings(ProductPagerActivityModule module,
      AbConfigProvider abConfigProvider) {
    // Passes the A/B config to the module. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCarouselVhSettings(abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
