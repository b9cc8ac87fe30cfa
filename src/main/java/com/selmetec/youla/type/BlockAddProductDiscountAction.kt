/*
 * Exposes the object type for the add-discount action, one of the BlockAction union members.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockAddProductDiscountAction {
  companion object {
    /**
     * Поставить скидку
     */
    val type: ObjectType = ObjectType.Builder("BlockAddProductDiscountAction").build()
  }
}
