/*
 * Builds the StoreBlocks descriptor once; the StoreBlocksResult union reads it as a member.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlocks {
  companion object {
    private val objectType = ObjectType.Builder("StoreBlocks").build()

    val type: ObjectType
      get() = objectType
  }

}
