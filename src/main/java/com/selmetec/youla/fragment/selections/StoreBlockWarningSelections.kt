/*
 * Describes one block warning as four string fields, of which only fieldID may be null. It is
 * applied to each entry of a block's warnings list.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * The warnings lists in the block selections read __typename beside this object, so it is not
 * repeated here.
 */
public object StoreBlockWarningSelections {

  /**
   * A warning on one field of a store block.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "field",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fieldID",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "correctionText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "descriptionText",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
