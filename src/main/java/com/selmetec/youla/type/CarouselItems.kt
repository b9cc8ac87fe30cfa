/*
 * Declares the GraphQL union CarouselItems, whose possible members are the five types listed
 * below.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

public class CarouselItems {
  public companion object {
    public val type: UnionType = UnionType("CarouselItems", ProductItem.type,
        PromotedProductItem.type, UserItem.type, CarouselButtonItem.type, ServiceMasterItem.type)
  }
}
