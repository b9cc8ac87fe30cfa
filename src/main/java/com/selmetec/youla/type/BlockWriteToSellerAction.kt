/*
 * Holds the Apollo ObjectType for BlockWriteToSellerAction, built once and returned by the type
 * getter.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockWriteToSellerAction {
  companion object {
    private val blockWriteToSellerActionType: ObjectType =
        ObjectType.Builder("BlockWriteToSellerAction").build()

    val type: ObjectType
      get() = blockWriteToSellerActionType
  }
}
