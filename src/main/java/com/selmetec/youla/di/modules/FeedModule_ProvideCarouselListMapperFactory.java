/*
 * Supplies a CarouselListMapper to Dagger by resolving a CarouselGroupMapper and VhSettings from
 * their providers on each get() and passing them to FeedModule.provideCarouselListMapper. No
 * instance is cached between calls, and a null result from the module raises NullPointerException
 * rather than being returned.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.CarouselGroupMapper;
import com.selmetec.youla.feed.mapper.CarouselListMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideCarouselListMapperFactory implements Factory<CarouselListMapper> {
  private final FeedModule module;

  private final Provider<CarouselGroupMapper> carouselGroupMapperProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  public FeedModule_ProvideCarouselListMapperFactory(FeedModule module,
      Provider<CarouselGroupMapper> carouselGroupMapperProvider,
      Provider<VhSettings> vhSettingsProvider) {
    this.module = module;
    this.carouselGroupMapperProvider = carouselGroupMapperProvider;
    this.vhSettingsProvider = vhSettingsProvider;
  }

  /**
   * The group mapper provider is asked before the settings provider, matching the positional order
   * of the module method's parameters.
   */
  @Override
  public CarouselListMapper get() {
    return Preconditions.checkNotNull(
        module.provideCarouselListMapper(carouselGroupMapperProvider.get(), vhSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ProvideCarouselListMapperFactory create(FeedModule module,
      Provider<CarouselGroupMapper> carouselGroupMapperProvider,
      Provider<VhSettings> vhSettingsProvider) {
    return new FeedModule_ProvideCarouselListMapperFactory(module, carouselGroupMapperProvider, vhSettingsProvider);
  }

  /**
   * Static path for callers that already have both dependencies; it applies the same non-null rule
   * as get().
   */
  public static CarouselListMapper provideCarouselListMapper(FeedModule instance,
      CarouselGroupMapper carouselGroupMapper, VhSettings vhSettings) {
    return Preconditions.checkNotNull(
        instance.provideCarouselListMapper(carouselGroupMapper, vhSettings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
