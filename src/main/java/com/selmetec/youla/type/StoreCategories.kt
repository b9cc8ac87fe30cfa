/*
 * Holds a single StoreCategories ObjectType, built lazily with the companion and returned
 * unchanged on every access.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreCategories {
  companion object {
    private val objectType = ObjectType.Builder("StoreCategories").build()

    val type: ObjectType
      get() = objectType
  }

}
