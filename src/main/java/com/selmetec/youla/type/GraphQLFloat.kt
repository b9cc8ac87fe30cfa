/*
 * Maps the GraphQL Float scalar onto Kotlin Double, not Kotlin Float.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Float",
      "kotlin.Double"
    )
  }
}
