/*
 * Maps the GraphQL Boolean scalar onto the Kotlin Boolean class.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Boolean",
      "kotlin.Boolean"
    )
  }
}
