package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreFieldError
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

public object ValidationErrorSelections {
  /**
   * Declared before validationErrorFields because object properties initialize in textual order; a
   * later declaration would still be null when that list is built.
   */
  private val errorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledFragment.Builder("StoreFieldError", listOf("StoreFieldError"))
        .selections(StoreEditFieldErrorSelections.__root).build()
  )

  /**
   * errors is a required list with no null entries, but it may be empty.
   */
  private val validationErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("message", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledField.Builder("errors",
        CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(StoreFieldError.type
        )))).selections(errorSelections).build()
  )

  public val __root: List<CompiledSelection>
    get() = validationErrorFields
}
