package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class StoreFieldValue {
  companion object {
    /**
     * A store field value goes out as whatever the field holds, so it maps to kotlin.Any.
     */
    val type: CustomScalarType = CustomScalarType("StoreFieldValue", "kotlin.Any")
  }
}
