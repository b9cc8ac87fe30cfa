/*
 * Builds the StoreInfo object descriptor once and returns it from type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreInfo {
  companion object {
    private val objectType = ObjectType.Builder("StoreInfo").build()

    val type: ObjectType
      get() = objectType
  }

}
