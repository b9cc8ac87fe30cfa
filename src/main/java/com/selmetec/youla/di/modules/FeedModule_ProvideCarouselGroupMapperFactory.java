/*
 * Produces a CarouselGroupMapper from a CarouselItemMapper through FeedModule's
 * provideCarouselGroupMapper. It takes the same input as
 * FeedModule_ProvideCarouselCategoryGroupMapperFactory but calls another module method.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.mapper.CarouselGroupMapper;
import com.selmetec.youla.feed.mapper.CarouselItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideCarouselGroupMapperFactory implements Factory<CarouselGroupMapper> {
  private final FeedModule module;

  private final Provider<CarouselItemMapper> carouselItemMapperProvider;

  public FeedModule_ProvideCarouselGroupMapperFactory(FeedModule module,
      Provider<CarouselItemMapper> carouselItemMapperProvider) {
    this.module = module;
    this.carouselItemMapperProvider = carouselItemMapperProvider;
  }

  @Override
  public CarouselGroupMapper get() {
    // The item mapper is fetched from its provider on every call and passed straight to the
    // module.
    return provideCarouselGroupMapper(module, carouselItemMapperProvider.get());
  }

  public static FeedModule_ProvideCarouselGroupMapperFactory create(FeedModule module,
      Provider<CarouselItemMapper> carouselItemMapperProvider) {
    return new FeedModule_ProvideCarouselGroupMapperFactory(module, carouselItemMapperProvider);
  }

  public static CarouselGroupMapper provideCarouselGroupMapper(FeedModule instance,
      CarouselItemMapper carouselItemMapper) {
    // A null mapper from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCarouselGroupMapper(carouselItemMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
