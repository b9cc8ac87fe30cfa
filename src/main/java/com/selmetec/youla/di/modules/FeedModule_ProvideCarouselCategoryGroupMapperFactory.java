/*
 * Produces a CarouselGroupMapper from a CarouselItemMapper through FeedModule's
 * provideCarouselCategoryGroupMapper. It mirrors FeedModule_ProvideCarouselGroupMapperFactory,
 * taking the same input but calling a different module method, so the two can return differently
 * built mappers.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.feed.mapper.CarouselGroupMapper;
import com.selmetec.youla.feed.mapper.CarouselItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideCarouselCategoryGroupMapperFactory implements Factory<CarouselGroupMapper> {
  private final FeedModule module;

  private final Provider<CarouselItemMapper> carouselItemMapperProvider;

  public FeedModule_ProvideCarouselCategoryGroupMapperFactory(FeedModule module, Provider<CarouselItemMapper> carouselItemMapperProvider) {
    this.module = module;
    this.carouselItemMapperProvider = carouselItemMapperProvider;
  }

  @Override
  public CarouselGroupMapper get() {
    // The item mapper is fetched from its provider on every call before being handed to the
    // module.
    return provideCarouselCategoryGroupMapper(module, carouselItemMapperProvider.get());
  }

  public static FeedModule_ProvideCarouselCategoryGroupMapperFactory create(FeedModule module, Provider<CarouselItemMapper> carouselItemMapperProvider) {
    return new FeedModule_ProvideCarouselCategoryGroupMapperFactory(module, carouselItemMapperProvider);
  }

  public static CarouselGroupMapper provideCarouselCategoryGroupMapper(FeedModule instance,
      CarouselItemMapper carouselItemMapper) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCarouselCategoryGroupMapper(carouselItemMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
