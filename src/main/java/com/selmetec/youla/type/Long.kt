/*
 * Maps the custom Long scalar onto kotlin.Long; inside this package the class name shadows it.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class Long {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Long",
      "kotlin.Long"
    )
  }
}
