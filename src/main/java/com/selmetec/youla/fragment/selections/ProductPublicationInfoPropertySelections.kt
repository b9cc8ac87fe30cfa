package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

object ProductPublicationInfoPropertySelections {
  /**
   * A property row made of two required strings, title and value. It has no nested selections, so
   * no type check is needed.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "title",
          type = CompiledGraphQL._notNull(GraphQLString.type)
        )
        .build(),
    CompiledField.Builder(
          name = "value",
          type = CompiledGraphQL._notNull(GraphQLString.type)
        )
        .build(),
  )
}
