package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.CarouselItemMapper;
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.feed.mapper.RecommendedSellerFromEntityMapper;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideCarouselCategoryItemMapperFactory implements Factory<CarouselItemMapper> {
  /**
   * Hands the product tile mapper, VhSettings, recommended seller mapper and resource provider to
   * the module in that order. If the module returns null, this throws NullPointerException.
   */
  public static CarouselItemMapper provideCarouselCategoryItemMapper(FeedModule instance,
      ProductTileFromEntityMapper productTileFromEntityMapper, VhSettings vhSettings,
      RecommendedSellerFromEntityMapper recommendedSellerFromEntityMapper,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.provideCarouselCategoryItemMapper(productTileFromEntityMapper, vhSettings, recommendedSellerFromEntityMapper, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
