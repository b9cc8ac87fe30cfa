/*
 * Holds the argument definitions and object type for single auto-boost mutations, each created
 * once by name through the Apollo builders.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class AutoBoostSingleMutations {
  companion object {
    /**
     * Создать автобуст
     */
    val __create_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * Установить статус автобуста
     */
    val __setStatus_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * Create and setStatus take an "input" argument, but delete takes the product identifier
     * directly as "productID".
     */
    val __delete_productID: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("productID").build()

    val type: ObjectType = ObjectType.Builder("AutoBoostSingleMutations").build()
  }
}
