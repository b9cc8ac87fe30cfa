/*
 * Holds the Apollo ObjectType descriptor for BlockWriteToModerationSupportAction. It is built once
 * in the companion and returned by type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockWriteToModerationSupportAction {
  companion object {
    private val blockWriteToModerationSupportActionType: ObjectType =
        ObjectType.Builder("BlockWriteToModerationSupportAction").build()

    val type: ObjectType
      get() = blockWriteToModerationSupportActionType
  }
}
