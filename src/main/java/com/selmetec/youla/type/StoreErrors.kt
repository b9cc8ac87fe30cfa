/*
 * Builds the StoreErrors descriptor once and serves that instance from the type getter.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreErrors {
  companion object {
    private val objectType = ObjectType.Builder("StoreErrors").build()

    val type: ObjectType
      get() = objectType
  }

}
