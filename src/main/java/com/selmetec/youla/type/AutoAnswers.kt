/*
 * Exposes the AutoAnswers object type, built once from its name only.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class AutoAnswers {
  companion object {
    /**
     * Автоответы
     */
    val type: ObjectType = ObjectType.Builder("AutoAnswers").build()
  }
}
