/*
 * Assembles an IslandProductViewStateMapper from thirteen collaborators: item mappers for foreign
 * delivery, gallery, title with price, attributes, auto renewal, auto boost, promotion,
 * statistics, delivery settings and orders, plus the footer item factory, the card list mapper and
 * the ProductDefferBlockShimmerMapper. create stores one provider per collaborator and does
 * nothing else. Each get call resolves all thirteen providers and passes the results to
 * newInstance, which forwards them to the mapper constructor in the same order. No instance is
 * cached, so every get yields a new view state mapper.
 */
package com.selmetec.youla.product.island.presentation.mapper;

import com.selmetec.youla.product.island.presentation.IslandProductFooterItemFactory;
import com.selmetec.youla.product.island.presentation.mapper.card.ProductCardListMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductViewStateMapper_Factory implements Factory<IslandProductViewStateMapper> {
  // One provider per constructor argument of the view state mapper; none is called before get, so
  // an exception thrown by any of them surfaces from get rather than from create.
  private final Provider<ProductDeliveryForeignItemMapper> deliveryForeignItemMapperProvider;

  private final Provider<IslandProductGalleryMapper> galleryMapperProvider;

  private final Provider<ProductTitleWithPriceItemMapper> titleWithPriceItemMapperProvider;

  private final Provider<AttributeItemMapper> attributeItemMapperProvider;

  private final Provider<ProductAutoRenewalItemMapper> autoRenewalItemMapperProvider;

  private final Provider<ProductAutoBoostItemMapper> autoBoostItemMapperProvider;

  private final Provider<ProductPromotionItemMapper> promotionItemMapperProvider;

  private final Provider<ProductStatisticsItemMapper> statisticsItemMapperProvider;

  private final Provider<ProductDeliverySettingsItemMapper> deliverySettingsItemMapperProvider;

  private final Provider<ProductOrderItemMapper> orderItemMapperProvider;

  private final Provider<IslandProductFooterItemFactory> footerItemFactoryProvider;

  private final Provider<ProductCardListMapper> cardListMapperProvider;

  private final Provider<ProductDefferBlockShimmerMapper> defferBlockShimmerMapperProvider;

  // Fields are assigned in parameter order, and this parameter list must stay in step with create,
  // which passes its arguments straight through by position.
  private IslandProductViewStateMapper_Factory(
      Provider<ProductDeliveryForeignItemMapper> deliveryForeignItemMapperProvider,
      Provider<IslandProductGalleryMapper> galleryMapperProvider,
      Provider<ProductTitleWithPriceItemMapper> titleWithPriceItemMapperProvider,
      Provider<AttributeItemMapper> attributeItemMapperProvider,
      Provider<ProductAutoRenewalItemMapper> autoRenewalItemMapperProvider,
      Provider<ProductAutoBoostItemMapper> autoBoostItemMapperProvider,
      Provider<ProductPromotionItemMapper> promotionItemMapperProvider,
      Provider<ProductStatisticsItemMapper> statisticsItemMapperProvider,
      Provider<ProductDeliverySettingsItemMapper> deliverySettingsItemMapperProvider,
      Provider<ProductOrderItemMapper> orderItemMapperProvider,
      Provider<IslandProductFooterItemFactory> footerItemFactoryProvider,
      Provider<ProductCardListMapper> cardListMapperProvider,
      Provider<ProductDefferBlockShimmerMapper> defferBlockShimmerMapperProvider) {
    this.deliveryForeignItemMapperProvider = deliveryForeignItemMapperProvider;
    this.galleryMapperProvider = galleryMapperProvider;
    this.titleWithPriceItemMapperProvider = titleWithPriceItemMapperProvider;
    this.attributeItemMapperProvider = attributeItemMapperProvider;
    this.autoRenewalItemMapperProvider = autoRenewalItemMapperProvider;
    this.autoBoostItemMapperProvider = autoBoostItemMapperProvider;
    this.promotionItemMapperProvider = promotionItemMapperProvider;
    this.statisticsItemMapperProvider = statisticsItemMapperProvider;
    this.deliverySettingsItemMapperProvider = deliverySettingsItemMapperProvider;
    this.orderItemMapperProvider = orderItemMapperProvider;
    this.footerItemFactoryProvider = footerItemFactoryProvider;
    this.cardListMapperProvider = cardListMapperProvider;
    this.defferBlockShimmerMapperProvider = defferBlockShimmerMapperProvider;
  }

  @Override
  public IslandProductViewStateMapper get() {
    // Providers are resolved left to right in declared order, so the dependencies are obtained in
    // that order; the thirteen parameter types are all distinct, so a swapped argument fails to
    // compile, but adding a collaborator means changing the field, constructor, create, get and
    // newInstance together.
    return newInstance(deliveryForeignItemMapperProvider.get(), galleryMapperProvider.get(), titleWithPriceItemMapperProvider.get(), attributeItemMapperProvider.get(), autoRenewalItemMapperProvider.get(), autoBoostItemMapperProvider.get(), promotionItemMapperProvider.get(), statisticsItemMapperProvider.get(), deliverySettingsItemMapperProvider.get(), orderItemMapperProvider.get(), footerItemFactoryProvider.get(), cardListMapperProvider.get(), defferBlockShimmerMapperProvider.get());
  }

  // Only wraps the providers without calling any of them, so it is cheap and can run before any
  // dependency has been built.
  public static IslandProductViewStateMapper_Factory create(
      Provider<ProductDeliveryForeignItemMapper> deliveryForeignItemMapperProvider,
      Provider<IslandProductGalleryMapper> galleryMapperProvider,
      Provider<ProductTitleWithPriceItemMapper> titleWithPriceItemMapperProvider,
      Provider<AttributeItemMapper> attributeItemMapperProvider,
      Provider<ProductAutoRenewalItemMapper> autoRenewalItemMapperProvider,
      Provider<ProductAutoBoostItemMapper> autoBoostItemMapperProvider,
      Provider<ProductPromotionItemMapper> promotionItemMapperProvider,
      Provider<ProductStatisticsItemMapper> statisticsItemMapperProvider,
      Provider<ProductDeliverySettingsItemMapper> deliverySettingsItemMapperProvider,
      Provider<ProductOrderItemMapper> orderItemMapperProvider,
      Provider<IslandProductFooterItemFactory> footerItemFactoryProvider,
      Provider<ProductCardListMapper> cardListMapperProvider,
      Provider<ProductDefferBlockShimmerMapper> defferBlockShimmerMapperProvider) {
    // Returns a new factory on each call, unlike the dependency-free factories in this package,
    // which hand out one holder instance.
    return new IslandProductViewStateMapper_Factory(deliveryForeignItemMapperProvider, galleryMapperProvider, titleWithPriceItemMapperProvider, attributeItemMapperProvider, autoRenewalItemMapperProvider, autoBoostItemMapperProvider, promotionItemMapperProvider, statisticsItemMapperProvider, deliverySettingsItemMapperProvider, orderItemMapperProvider, footerItemFactoryProvider, cardListMapperProvider, defferBlockShimmerMapperProvider);
  }

  // Constructs the view state mapper from ready objects, bypassing providers; it adds no checks of
  // its own, so any argument handling is left to the constructor.
  public static IslandProductViewStateMapper newInstance(
      ProductDeliveryForeignItemMapper deliveryForeignItemMapper,
      IslandProductGalleryMapper galleryMapper,
      ProductTitleWithPriceItemMapper titleWithPriceItemMapper,
      AttributeItemMapper attributeItemMapper, ProductAutoRenewalItemMapper autoRenewalItemMapper,
      ProductAutoBoostItemMapper autoBoostItemMapper,
      ProductPromotionItemMapper promotionItemMapper,
      ProductStatisticsItemMapper statisticsItemMapper,
      ProductDeliverySettingsItemMapper deliverySettingsItemMapper,
      ProductOrderItemMapper orderItemMapper, IslandProductFooterItemFactory footerItemFactory,
      ProductCardListMapper cardListMapper,
      ProductDefferBlockShimmerMapper defferBlockShimmerMapper) {
    return new IslandProductViewStateMapper(deliveryForeignItemMapper, galleryMapper, titleWithPriceItemMapper, attributeItemMapper, autoRenewalItemMapper, autoBoostItemMapper, promotionItemMapper, statisticsItemMapper, deliverySettingsItemMapper, orderItemMapper, footerItemFactory, cardListMapper, defferBlockShimmerMapper);
  }
}
