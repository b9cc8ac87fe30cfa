/*
 * Maps the GraphQL Int scalar onto the Kotlin Int class.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Int",
      "kotlin.Int"
    )
  }
}
