/*
 * Keeps a single StoreFieldOption ObjectType, created with the companion, and exposes it through
 * type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreFieldOption {
  companion object {
    private val objectType = ObjectType.Builder("StoreFieldOption").build()

    val type: ObjectType
      get() = objectType
  }

}
