/*
 * Holds the Apollo object-type descriptor for the AutoAnswerDeleteResult GraphQL type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class AutoAnswerDeleteResult {
  companion object {
    val type = ObjectType.Builder("AutoAnswerDeleteResult").build()
  }
}
