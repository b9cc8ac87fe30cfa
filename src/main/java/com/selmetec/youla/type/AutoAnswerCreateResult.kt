/*
 * Union type descriptor whose possible members are AutoAnswer and AutoAnswerConflictError.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class AutoAnswerCreateResult {
  companion object {
    val type = UnionType("AutoAnswerCreateResult", AutoAnswer.type, AutoAnswerConflictError.type)
  }
}
