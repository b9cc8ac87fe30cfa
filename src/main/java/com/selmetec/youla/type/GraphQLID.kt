/*
 * Maps the GraphQL ID scalar onto Kotlin String, so IDs stay textual.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "ID",
      "kotlin.String"
    )
  }
}
