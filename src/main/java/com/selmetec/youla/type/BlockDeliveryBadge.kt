/*
 * Holds only the Apollo ObjectType descriptor for BlockDeliveryBadge, with no fields.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockDeliveryBadge {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockDeliveryBadge").build()
  }
}
