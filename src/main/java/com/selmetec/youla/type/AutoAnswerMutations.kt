/*
 * Holds the argument definitions and object type for auto-answer mutations in a companion object.
 * Each one is built once, from its name alone, through the Apollo builders.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class AutoAnswerMutations {
  companion object {
    /**
     * Создание автоответа
     */
    val __create_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * Обновление автоответа
     */
    val __update_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    /**
     * Shares the name "input" with __create_input; only the property prefix, not the argument
     * name, tells the two apart.
     */
    val __update_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val __delete_IDs: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("IDs").build()

    val type: ObjectType = ObjectType.Builder("AutoAnswerMutations").build()
  }
}
