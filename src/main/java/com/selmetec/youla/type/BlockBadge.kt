/*
 * Declares the BlockBadge union, whose members are the text, discount and delivery badge object
 * types.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class BlockBadge {
  companion object {
    /**
     * Типы бейджей
     */
    val type: UnionType = UnionType(
        "BlockBadge",
        BlockTextBadge.type,
        BlockDiscountBadge.type,
        BlockDeliveryBadge.type
    )
  }
}
