/*
 * Holds the Apollo ObjectType for BlockWriteToSupportAction, built once and returned by the type
 * getter.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockWriteToSupportAction {
  companion object {
    private val blockWriteToSupportActionType: ObjectType =
        ObjectType.Builder("BlockWriteToSupportAction").build()

    val type: ObjectType
      get() = blockWriteToSupportActionType
  }
}
