/*
 * Declares a flat fragment of two required strings, a title and a value, with no nested selections
 * and __root as its only member.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ProductPublicationInfoPropertySelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "value",
          type = GraphQLString.type.notNull()
        )
        .build(),
  )
}
