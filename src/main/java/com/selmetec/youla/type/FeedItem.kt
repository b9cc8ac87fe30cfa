/*
 * Schema union FeedItem over 14 object types, each taken from that class's companion type, so
 * reading FeedItem.type also initializes all 14 companions.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class FeedItem {
  companion object {
    val type: UnionType = UnionType("FeedItem",
        CarouselItem.type, 
        ProductItem.type, 
        PromotedProductItem.type, 
        AdvertItem.type, 
        HeaderItem.type, 
        BundleItem.type, 
        StoryItem.type, 
        CouponCarouselItem.type, 
        LocationLabelPlacementItem.type, 
        EmptyResultItem.type, 
        RelatedSearchesItem.type, 
        WidgetRelevantItem.type, 
        BannerItem.type, 
        CategoryPopularItem.type)
  }
}
