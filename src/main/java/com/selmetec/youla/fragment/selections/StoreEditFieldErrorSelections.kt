/*
 * Describes, as Apollo compiled selections, the four fields read from a store field error: the
 * field slug, an optional field id, and the error text and URL. StorePageSelections places this
 * list inside its StoreFieldError fragment.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreFieldId
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StoreEditFieldErrorSelections {
  /**
   * The server field "field" is read under the alias "fieldSlug", so response data carries it
   * under fieldSlug. fieldId is the only field here that may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "field",
      type = GraphQLString.type.notNull()
    ).alias("fieldSlug").build(),
    CompiledField.Builder(
      name = "fieldId",
      type = StoreFieldId.type
    ).build(),
    CompiledField.Builder(
      name = "errorText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "errorUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
