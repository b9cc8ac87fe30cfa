/*
 * Builds the StoreFieldError object descriptor a single time and returns that instance on each
 * read.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreFieldError {
  companion object {
    private val objectType = ObjectType.Builder("StoreFieldError").build()

    val type: ObjectType
      get() = objectType
  }

}
