/*
 * Builds ActiveSellerVasViewStateMapper from a YAdapterItemFactory, a VasPromotionMapper and a
 * VasOffertItemMapper, each resolved on every get() and passed to the constructor through
 * newInstance. The factory itself holds only providers and returns a new mapper per call.
 */
package com.selmetec.youla.active_seller_vas.presentation;

import com.selmetec.youla.domain.mappers.VasOffertItemMapper;
import com.selmetec.youla.domain.mappers.VasPromotionMapper;
import com.selmetec.youla.models.YAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasViewStateMapper_Factory implements Factory<ActiveSellerVasViewStateMapper> {
  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  /**
   * This is the VasPromotionMapper from the shared domain mappers package, a different type from
   * the ActiveSellerVasPromotionMapper that the side effect receives.
   */
  private final Provider<VasPromotionMapper> promotionMapperProvider;

  private final Provider<VasOffertItemMapper> offertItemMapperProvider;

  public ActiveSellerVasViewStateMapper_Factory(
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<VasPromotionMapper> promotionMapperProvider,
      Provider<VasOffertItemMapper> offertItemMapperProvider) {
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.promotionMapperProvider = promotionMapperProvider;
    this.offertItemMapperProvider = offertItemMapperProvider;
  }

  @Override
  public ActiveSellerVasViewStateMapper get() {
    // Resolved in constructor order: adapter item factory, promotion mapper, offert item mapper; a
    // failure in any provider prevents construction.
    return newInstance(adapterItemFactoryProvider.get(), promotionMapperProvider.get(), offertItemMapperProvider.get());
  }

  public static ActiveSellerVasViewStateMapper_Factory create(
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<VasPromotionMapper> promotionMapperProvider,
      Provider<VasOffertItemMapper> offertItemMapperProvider) {
    return new ActiveSellerVasViewStateMapper_Factory(adapterItemFactoryProvider, promotionMapperProvider, offertItemMapperProvider);
  }

  /**
   * Direct construction for callers holding resolved values; arguments go to the constructor
   * unchanged.
   */
  public static ActiveSellerVasViewStateMapper newInstance(YAdapterItemFactory adapterItemFactory,
      VasPromotionMapper promotionMapper, VasOffertItemMapper offertItemMapper) {
    return new ActiveSellerVasViewStateMapper(adapterItemFactory, promotionMapper, offertItemMapper);
  }
}
