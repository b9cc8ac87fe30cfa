/*
 * Builds the StoreBlockType object descriptor once, and every read of type returns that same
 * instance.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockType {
  companion object {
    private val objectType = ObjectType.Builder("StoreBlockType").build()

    val type: ObjectType
      get() = objectType
  }

}
