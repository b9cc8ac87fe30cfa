/*
 * Builds the StoreCoords object descriptor once and exposes it read-only through type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreCoords {
  companion object {
    private val objectType = ObjectType.Builder("StoreCoords").build()

    val type: ObjectType
      get() = objectType
  }

}
