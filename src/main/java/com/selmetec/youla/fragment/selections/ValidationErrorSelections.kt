/*
 * Describes a validation error as a non-null message plus a non-null list of non-null
 * StoreFieldError items. StoreEditFieldErrorSelections supplies each item's fields through a
 * typename-guarded fragment.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreFieldError
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ValidationErrorSelections {
  /**
   * Per-item selections for the errors list: __typename is requested so each element can be
   * matched against the StoreFieldError fragment condition before its fields are read.
   */
  private val errorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("StoreFieldError", listOf("StoreFieldError"))
        .selections(StoreEditFieldErrorSelections.__root).build()
  )

  private val validationErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("message", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("errors",
        StoreFieldError.type.notNull().list().notNull()).selections(errorSelections).build()
  )

  public val __root: List<CompiledSelection>
    get() = validationErrorFields
}
