/*
 * Holds one StoreField ObjectType built at companion load and returned by type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreField {
  companion object {
    private val objectType = ObjectType.Builder("StoreField").build()

    val type: ObjectType
      get() = objectType
  }

}
