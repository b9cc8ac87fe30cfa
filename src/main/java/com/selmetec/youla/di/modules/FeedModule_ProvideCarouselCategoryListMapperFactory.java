/*
 * Produces a CarouselListMapper by giving FeedModule a CarouselGroupMapper and view-holder
 * settings, both taken from providers at call time. In the feed chain seen here, the item mapper
 * feeds the group mapper, which in turn feeds this list mapper, so building one list mapper also
 * resolves the mappers below it.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.CarouselGroupMapper;
import com.selmetec.youla.feed.mapper.CarouselListMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideCarouselCategoryListMapperFactory implements Factory<CarouselListMapper> {
  private final FeedModule module;

  /**
   * This provider is where the group mapper, and through it the item mapper, gets resolved.
   */
  private final Provider<CarouselGroupMapper> carouselGroupMapperProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  public FeedModule_ProvideCarouselCategoryListMapperFactory(FeedModule module, Provider<CarouselGroupMapper> carouselGroupMapperProvider, Provider<VhSettings> vhSettingsProvider) {
    this.module = module;
    this.carouselGroupMapperProvider = carouselGroupMapperProvider;
    this.vhSettingsProvider = vhSettingsProvider;
  }

  @Override
  public CarouselListMapper get() {
    // Both inputs are fetched anew on each call, group mapper first, then settings, as the module
    // method expects.
    return provideCarouselCategoryListMapper(module, carouselGroupMapperProvider.get(), vhSettingsProvider.get());
  }

  public static FeedModule_ProvideCarouselCategoryListMapperFactory create(FeedModule module, Provider<CarouselGroupMapper> carouselGroupMapperProvider, Provider<VhSettings> vhSettingsProvider) {
    return new FeedModule_ProvideCarouselCategoryListMapperFactory(module, carouselGroupMapperProvider, vhSettingsProvider);
  }

  public static CarouselListMapper provideCarouselCategoryListMapper(FeedModule instance,
      CarouselGroupMapper carouselGroupMapper, VhSettings vhSettings) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCarouselCategoryListMapper(carouselGroupMapper, vhSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
