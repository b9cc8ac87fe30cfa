/*
 * Provides VhSettings by fetching a VhSettingsFactory from its provider on each get() call and
 * passing it to the held FeedModule's provideCarouselVhSettings. The static
 * provideCarouselVhSettings makes that call for already-resolved input and throws a
 * NullPointerException if the module returns null.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.di.modules.feed.VhSettingsFactory;
import com.selmetec.youla.feed.contract.VhSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideCarouselVhSettingsFactory implements Factory<VhSettings> {
  private final FeedModule module;

  private final Provider<VhSettingsFactory> vhFactoryProvider;

  public FeedModule_ProvideCarouselVhSettingsFactory(FeedModule module,
      Provider<VhSettingsFactory> vhFactoryProvider) {
    this.module = module;
    this.vhFactoryProvider = vhFactoryProvider;
  }

  @Override
  public VhSettings get() {
    // The VhSettingsFactory is looked up again on every call, and no VhSettings is cached here.
    return provideCarouselVhSettings(module, vhFactoryProvider.get());
  }

  public static FeedModule_ProvideCarouselVhSettingsFactory create(FeedModule module,
      Provider<VhSettingsFactory> vhFactoryProvider) {
    return new FeedModule_ProvideCarouselVhSettingsFactory(module, vhFactoryProvider);
  }

  public static VhSettings provideCarouselVhSettings(FeedModule instance,
      VhSettingsFactory vhFactory) {
    return Preconditions.checkNotNull(instance.provideCarouselVhSettings(vhFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
