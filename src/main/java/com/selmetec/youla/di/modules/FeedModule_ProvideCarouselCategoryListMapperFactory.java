package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.CarouselGroupMapper;
import com.selmetec.youla.feed.mapper.CarouselListMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideCarouselCategoryListMapperFactory implements Factory<CarouselListMapper> {
  /**
   * Combines the group mapper with VhSettings to build the list mapper. A null from the module
   * throws NullPointerException instead of being injected.
   */
  public static CarouselListMapper provideCarouselCategoryListMapper(FeedModule instance,
      CarouselGroupMapper carouselGroupMapper, VhSettings vhSettings) {
    return Preconditions.checkNotNull(instance.provideCarouselCategoryListMapper(carouselGroupMapper, vhSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
