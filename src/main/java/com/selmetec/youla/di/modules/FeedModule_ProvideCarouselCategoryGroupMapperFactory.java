package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.mapper.CarouselGroupMapper;
import com.selmetec.youla.feed.mapper.CarouselItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideCarouselCategoryGroupMapperFactory implements Factory<CarouselGroupMapper> {
  /**
   * Builds the category group mapper from the item mapper. This is a separate binding from
   * provideCarouselGroupMapper; a null result throws.
   */
  public static CarouselGroupMapper provideCarouselCategoryGroupMapper(FeedModule instance,
      CarouselItemMapper carouselItemMapper) {
    return Preconditions.checkNotNull(instance.provideCarouselCategoryGroupMapper(carouselItemMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
