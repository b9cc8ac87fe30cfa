package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

public object StorePremoderationResolutionSelections {
  /**
   * fieldName, decision and reason are required; rulesUrl is the only field the response may leave
   * null.
   */
  private val resolutionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("fieldName", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledField.Builder("decision", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledField.Builder("reason", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledField.Builder("rulesUrl", GraphQLString.type).build()
  )

  /**
   * Returns the same list instance on every read.
   */
  public val __root: List<CompiledSelection>
    get() = resolutionFields
}
