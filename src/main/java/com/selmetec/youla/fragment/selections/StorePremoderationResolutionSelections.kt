/*
 * Describes the fields read from a StorePremoderationResolution object: three non-null strings
 * (fieldName, decision, reason) and a nullable rulesUrl, exposed through __root so the result
 * selection can nest them inside a type-conditioned fragment.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StorePremoderationResolutionSelections {
  private val resolutionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("fieldName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("decision", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("reason", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("rulesUrl", GraphQLString.type).build()
  )

  public val __root: List<CompiledSelection>
    get() = resolutionFields
}
