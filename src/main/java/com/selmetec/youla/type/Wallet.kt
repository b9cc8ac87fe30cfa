/*
 * Describes the Wallet object type along with the argument definitions for its transactions and
 * documents fields, each built once in the companion.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Wallet {
  companion object {
    /**
     * The double-underscore prefix joins a field with an argument name, so transactions takes
     * range, filter and sort.
     */
    val __transactions_range: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("range")
            .build()

    val __transactions_filter: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("filter")
            .build()

    val __transactions_sort: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sort")
            .build()

    /**
     * Shares the name range with the transactions definition but is a separate object, so each
     * field has its own argument.
     */
    val __documents_range: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("range")
            .build()

    val __documents_years: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("years")
            .build()

    val type: ObjectType = ObjectType.Builder("Wallet")
        .build()
  }
}
