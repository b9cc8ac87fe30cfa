/*
 * Declares a union type whose possible members are the AutoAnswer and AutoAnswerConflictError
 * object types.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class AutoAnswerUpdateResult {
  companion object {
    val type: UnionType = UnionType(
        "AutoAnswerUpdateResult",
        AutoAnswer.type,
        AutoAnswerConflictError.type
    )
  }
}
