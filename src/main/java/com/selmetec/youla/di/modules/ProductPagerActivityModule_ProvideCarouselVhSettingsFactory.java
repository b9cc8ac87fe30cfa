/*
 * Supplies the carousel VhSettings by passing an AbConfigProvider, resolved on each get(), to
 * ProductPagerActivityModule.provideCarouselVhSettings.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPagerActivityModule_ProvideCarouselVhSettingsFactory implements Factory<VhSettings> {
  private final ProductPagerActivityModule module;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  public ProductPagerActivityModule_ProvideCarouselVhSettingsFactory(ProductPagerActivityModule module, Provider<AbConfigProvider> abConfigProviderProvider) {
    this.module = module;
    this.abConfigProviderProvider = abConfigProviderProvider;
  }

  @Override
  public VhSettings get() {
    // The AbConfigProvider is taken from its provider when get() runs, so each call passes the
    // provider's current result to the module; nothing is stored here.
    return provideCarouselVhSettings(module, abConfigProviderProvider.get());
  }

  public static ProductPagerActivityModule_ProvideCarouselVhSettingsFactory create(ProductPagerActivityModule module, Provider<AbConfigProvider> abConfigProviderProvider) {
    return new ProductPagerActivityModule_ProvideCarouselVhSettingsFactory(module, abConfigProviderProvider);
  }

  public static VhSettings provideCarouselVhSettings(ProductPagerActivityModule module,
      AbConfigProvider abConfigProvider) {
    // The module call and the null check are one expression, so a null result throws
    // NullPointerException with this message instead of reaching callers.
    return Preconditions.checkNotNull(module.provideCarouselVhSettings(abConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
