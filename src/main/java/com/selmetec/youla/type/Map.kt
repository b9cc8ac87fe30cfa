/*
 * Maps the custom Map scalar onto kotlin.Any, which leaves values untyped.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class Map {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Map",
      "kotlin.Any"
    )
  }
}
