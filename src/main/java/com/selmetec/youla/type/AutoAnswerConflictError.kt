/*
 * Declares the AutoAnswerConflictError object type and registers it as implementing the Error
 * interface type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class AutoAnswerConflictError {
  companion object {
    val type = ObjectType.Builder("AutoAnswerConflictError").interfaces(
      listOf(
        Error.type
      )    ).build()
  }
}
