/*
 * Holds one StoreHandleSuccess ObjectType, used as the first member of the StoreHandleResult
 * union.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreHandleSuccess {
  companion object {
    private val objectType = ObjectType.Builder("StoreHandleSuccess").build()

    val type: ObjectType
      get() = objectType
  }

}
