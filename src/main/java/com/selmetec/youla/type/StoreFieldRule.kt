/*
 * Builds the StoreFieldRule object descriptor once; every read of type yields the same instance.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreFieldRule {
  companion object {
    private val objectType = ObjectType.Builder("StoreFieldRule").build()

    val type: ObjectType
      get() = objectType
  }

}
