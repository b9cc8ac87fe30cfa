/*
 * Holds the schema descriptor for the GraphQL object type Store, plus one named argument
 * definition for each field argument. Each property is named after its field and then its
 * argument.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Store {
  companion object {
    val __allProducts_params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    val __allProducts_after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    /**
     * This shares the argument name params with the allProducts definition; only the field prefix
     * in the property name tells them apart.
     */
    val __blockProductList_params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    val __blockProductList_after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    val __allCategories_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("filter").build()

    val __fieldsBlock_type: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("type").build()

    val __pageBlocks_pageId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("pageId").build()

    val type: ObjectType = ObjectType.Builder("Store").build()
  }
}
