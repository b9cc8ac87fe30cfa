/*
 * Defines BlockRemoveProductDiscountAction's Apollo ObjectType descriptor, which lists no
 * interfaces or fields.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockRemoveProductDiscountAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockRemoveProductDiscountAction").build()
  }
}
