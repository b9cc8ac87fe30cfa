/*
 * Holds only the Apollo ObjectType descriptor for BlockBuyProductAction, with no fields.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockBuyProductAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockBuyProductAction").build()
  }
}
