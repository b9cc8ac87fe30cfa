/*
 * Maps the GraphQL String scalar onto the Kotlin String class.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "String",
      "kotlin.String"
    )
  }
}
