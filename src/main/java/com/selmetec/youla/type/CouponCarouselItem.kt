/*
 * Holds the schema descriptor for the GraphQL object type CouponCarouselItem.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class CouponCarouselItem {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CouponCarouselItem").build()
  }
}
