/*
 * Registers the StoreFieldId custom scalar, mapped to the Kotlin class kotlin.Any, built once.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class StoreFieldId {
  companion object {
    private val scalarType = CustomScalarType("StoreFieldId", "kotlin.Any")

    val type: CustomScalarType
      get() = scalarType
  }

}
