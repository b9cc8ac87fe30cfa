/*
 * Maps the JsonObject custom scalar onto Kotlin String rather than a parsed structure.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class JsonObject {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "JsonObject",
      "kotlin.String"
    )
  }
}
